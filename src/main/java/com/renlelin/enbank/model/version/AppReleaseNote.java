/*
 * Bottom sheet that shows the release note of the current version. onCreate injects the sheet.
 * onViewCreated then finds the views in the sheet_app_update layout named by getContentViewId,
 * fills in the title and the note from VersionCheckManager, and hides the note block when there is
 * no note. A close button added at the end dismisses the sheet.
 */
package com.renlelin.enbank.model.version;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.sheet.Sheet;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class AppReleaseNote extends Sheet {

    private AppCompatTextView textReleaseNote;
    private AppCompatTextView textUpdateTitle;
    private AppCompatTextView textReleaseNoteTitle;
    private View dividerLine;

    @Inject
    public AppReleaseNote() {
    }

    public static AppReleaseNote newInstance() {
        return new AppReleaseNote();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, as Dagger Android requires, so injected members
        // exist before the base sheet's own setup.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeSubUi(view);
    }

    private void initializeSubUi(@NonNull View view) {
        textUpdateTitle = view.findViewById(R.id.update_title_app_update);
        textReleaseNote = view.findViewById(R.id.text_release_note_app_update);
        textReleaseNoteTitle = view.findViewById(R.id.text_release_note_title_app_update);
        dividerLine = view.findViewById(R.id.app_update_divider_line);

        VersionCheckManager versionCheckManager = VersionCheckManager.getInstance(getContext());

        // The version in this title is a fixed literal and is not read from VersionCheckManager.
        textUpdateTitle.setText(getString(R.string.new_version_without_bracket_str, "2.4.3"));

        // An empty note hides the divider, heading and text with INVISIBLE, which keeps their
        // space in the layout; ForceUpdateActivity uses GONE instead.
        if (versionCheckManager.getCurrentVersionReleaseNote().equals("")) {
            dividerLine.setVisibility(View.INVISIBLE);
            textReleaseNoteTitle.setVisibility(View.INVISIBLE);
            textReleaseNote.setVisibility(View.INVISIBLE);
        } else
            textReleaseNote.setText(versionCheckManager.getCurrentVersionReleaseNote());

        removeButton();
        addButton(getString(R.string.close_str),
                1,
                v -> {
                    dismiss();
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_app_update;
    }
}
