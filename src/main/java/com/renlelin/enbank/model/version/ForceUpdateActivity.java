/*
 * Full-screen update screen with two ways out. The update button asks VersionCheckManager to
 * forward to the app's update location, and back closes this activity along with those beneath it.
 * onCreate applies the saved theme, inflates sheet_force_update, finds the views and reads the
 * selected theme name. initializeSubUi then fills in the newest version number and the current
 * release note.
 */
package com.renlelin.enbank.model.version;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;

public class ForceUpdateActivity extends AppCompatActivity {


    private LoadingButton buttonUpdateVersion;
    private AppCompatTextView textReleaseNumber;
    private AppCompatTextView textReleaseNote;
    private String theme;
    private AppCompatImageView updateIcon;
    private AppCompatTextView textReleaseNoteTitle;
    private View dividerLine;

    public static Intent getIntent(Context context) {
        return new Intent(context, ForceUpdateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to come before super.onCreate and setContentView so the inflated views use
        // the chosen theme.
        setTheme(ThemeUtil.getCurrentTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sheet_force_update);

        updateIcon = findViewById(R.id.app_update_icon);
        buttonUpdateVersion = findViewById(R.id.btn_update_version);
        textReleaseNumber = findViewById(R.id.text_release_number);
        textReleaseNote = findViewById(R.id.text_release_note);
        // This is read before initializeSubUi, which compares it with ThemeKey.ORIGINAL to pick
        // the icon.
        theme = AppStatus.getInstance(this).getSelectedTheme();
        initializeSubUi();
    }

    private void initializeSubUi() {
        textReleaseNumber = findViewById(R.id.text_release_number);
        textReleaseNote = findViewById(R.id.text_release_note);
        textReleaseNoteTitle = findViewById(R.id.text_release_note_title_app_update);
        textReleaseNote = findViewById(R.id.text_release_note);
        dividerLine = findViewById(R.id.app_update_divider_line);

        VersionCheckManager versionCheckManager = VersionCheckManager.getInstance(this);

        // An empty note hides the divider, heading and note with GONE, so the layout closes up
        // around them.
        if (versionCheckManager.getCurrentVersionReleaseNote().equals("")) {
            dividerLine.setVisibility(View.GONE);
            textReleaseNoteTitle.setVisibility(View.GONE);
            textReleaseNote.setVisibility(View.GONE);
        } else
            textReleaseNote.setText(versionCheckManager.getCurrentVersionReleaseNote());

        textReleaseNumber.setText(getString(R.string.newest_version_str,
                versionCheckManager.getNewestVersion()));

        // Only the ORIGINAL theme name gets the light icon; every other theme string gets the
        // night variant.
        updateIcon.setImageResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_cafe_bazaar_sheet : R.drawable.ic_cafe_bazaar_sheet_night);

        buttonUpdateVersion.setOnClickListener(v -> {
            onUpdateClicked();
        });
    }


    @Override
    public void onBackPressed() {
        // finishAffinity ends this activity and every activity under it with the same affinity in
        // the task, so back does not return to the previous screen.
        finishAffinity();
    }

    private void onUpdateClicked() {
        VersionCheckManager versionCheckManager = VersionCheckManager.getInstance(this);
        // The screen stays open after forwarding, so the user returns to this screen and not into
        // the app.
        versionCheckManager.forwardToUpdateAppLocation();
    }
}
