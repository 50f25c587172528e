/*
 * Builds the about screen: it fills the version, phone and email labels, sets a generated
 * background, and wires each contact button to a system intent. Every button goes through one
 * helper that builds an intent from an action and a URI string. The helper starts the intent only
 * when the package manager resolves it to an exported activity, and otherwise shows a message over
 * the container view. The toolbar's right action serves as a back button.
 */
package com.renlelin.enbank.ui.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.TextFormatter;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.view.background.BackgroundProvider;
import com.renlelin.enbank.view.MessageHelper;

public class AboutActivity extends ToolbarActivity {

    /**
     * Carries no extras, so onCreate depends on nothing from the caller.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(R.string.about_title);
        // The right action shows a back arrow; a tap on it is handled in onRightActionClicked.
        setRightAction(R.drawable.ic_back_white_24dp);


        findViewById(R.id.container).setBackground(BackgroundProvider.createBackground(this));

        TextView textVersion = findViewById(R.id.text_version);
        // Version and phone pass through TextFormatter before filling the format strings, while
        // the raw number is still used for dialing.
        textVersion.setText(getString(R.string.about_version, TextFormatter.format("1.7.2")));

        TextView buttonPhone = findViewById(R.id.button_phone);
        buttonPhone.setText(getString(R.string.about_phone, TextFormatter.format("02100000000")));
        buttonPhone.setOnClickListener(v -> AboutActivity.this.dialPhone("02100000000", v));

        findViewById(R.id.button_website).setOnClickListener(v -> openWebsite(v));

        TextView buttonEmail = findViewById(R.id.button_email);
        buttonEmail.setText(TextFormatter.format("info@bank.example"));

        buttonEmail.setOnClickListener(v -> sendEmail("info@bank.example", v));

        findViewById(R.id.text_instagram).setOnClickListener(v -> openInstagram(v));

    }

    private void dialPhone(String phone, View v) {
        startIntentOrShowError(Intent.ACTION_DIAL, "tel:" + phone, R.string.about_noappfound);
    }

    private void openWebsite(View v) {
        startIntentOrShowError(Intent.ACTION_VIEW, "https://www.bank.example", R.string.about_noappfound);
    }

    private void sendEmail(String email, View v) {
        startIntentOrShowError(Intent.ACTION_SENDTO, "mailto:" + email, R.string.about_noappforemail);
    }

    private void openInstagram(View v) {
        startIntentOrShowError(Intent.ACTION_VIEW, "https://www.instagram.com/examplebank", R.string.about_noappfound);
    }

    /**
     * Each contact action ends here; data is parsed exactly as given, so callers pass a full
     * scheme-prefixed string.
     */
    private void startIntentOrShowError(String action, String data, int errorMessageId) {
        Intent intent = new Intent(action, Uri.parse(data));
        // The flags set here are also handed to resolveActivityInfo, so the lookup and the launch
        // use the same flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // Only start the intent when an exported activity can handle it; otherwise show the error message.
        ActivityInfo info = intent.resolveActivityInfo(getPackageManager(), intent.getFlags());
        if (info != null && info.exported) {
            startActivity(intent);
        } else {
            MessageHelper.showMessage(findViewById(R.id.container), errorMessageId, false);
        }
    }

    @Override
    public void onRightActionClicked(View view) {
        // The superclass handler runs first, then the screen closes as a back press would.
        super.onRightActionClicked(view);
        onBackPressed();
    }
}
