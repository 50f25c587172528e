/*
 * Dismissible bottom sheet that offers an update. onCreate injects the sheet and reads the
 * selected theme name. onViewCreated then finds the views in sheet_optional_update and fills in
 * the newest version number and the current release note from VersionCheckManager. It adds an
 * update-now button that forwards to the update location and a dismiss button that closes the
 * sheet.
 */
package com.renlelin.enbank.model.version;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.view.sheet.Sheet;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class OptionalUpdateSheet extends Sheet {


    private AppCompatTextView textReleaseNumber;
    private AppCompatTextView textReleaseNote;
    private String theme;
    private AppCompatImageView updateIcon;
    private AppCompatTextView textReleaseNoteTitle;
    private View dividerLine;

    @Inject
    public OptionalUpdateSheet(){
    }

    public static OptionalUpdateSheet newInstance(){
        return new OptionalUpdateSheet();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as Dagger Android requires.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // theme is set here because onCreate always runs before onViewCreated, where
        // initializeSubUi reads it to choose the icon.
        theme = AppStatus.getInstance(getContext()).getSelectedTheme();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeSubUi(view);
    }

    private void initializeSubUi(@NonNull View view) {
        updateIcon = view.findViewById(R.id.app_update_icon);
        textReleaseNumber = view.findViewById(R.id.text_release_number);
        textReleaseNote = view.findViewById(R.id.text_release_note);
        textReleaseNoteTitle = view.findViewById(R.id.text_release_note_title_app_update);
        dividerLine = view.findViewById(R.id.app_update_divider_line);

        VersionCheckManager versionCheckManager = VersionCheckManager.getInstance(getContext());

        // An empty note hides the divider, heading and text with INVISIBLE, so they still take up
        // their space in the sheet.
        if (versionCheckManager.getCurrentVersionReleaseNote().equals("")) {
            dividerLine.setVisibility(View.INVISIBLE);
            textReleaseNoteTitle.setVisibility(View.INVISIBLE);
            textReleaseNote.setVisibility(View.INVISIBLE);
        } else
            textReleaseNote.setText(versionCheckManager.getCurrentVersionReleaseNote());

        textReleaseNumber.setText(getString(R.string.newest_version_str,
                versionCheckManager.getNewestVersion()));

        // The update button does not dismiss the sheet; it only asks VersionCheckManager to
        // forward to the update location.
        addButton(getString(R.string.update_now_str),
                1,
                view1 -> {
                    onUpdateClicked();
                });

        addButton(getString(R.string.dismiss_str),
                5,
                view1 -> {
                    dismiss();
                });

        // ORIGINAL gets the light icon and any other theme name gets the night one, the same rule
        // ForceUpdateActivity uses.
        updateIcon.setImageResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_cafe_bazaar_sheet : R.drawable.ic_cafe_bazaar_sheet_night);

    }

    private void onUpdateClicked(){
        // The manager is looked up again on each click instead of keeping the one from setup.
        VersionCheckManager versionCheckManager = VersionCheckManager.getInstance(getContext());
        versionCheckManager.forwardToUpdateAppLocation();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_optional_update;
    }
}
