package com.renlelin.enbank;

import android.content.Context;
import android.content.Intent;

/**
 * The splash screen started from outside the launcher: the restart after a theme change and a
 * tapped notification, whose extras reach EntryRouter through this activity's intent.
 */
public class SplashActivity extends StartupActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, SplashActivity.class);
    }
}
