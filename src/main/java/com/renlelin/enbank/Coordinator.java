package com.renlelin.enbank;

import android.content.Context;
import android.content.Intent;

import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.login.SignUpActivity;
import com.renlelin.enbank.ui.main.MainActivity;

/**
 * Picks the screen that follows from the session state: the main screen while an Environment is
 * set, the login cards when the device already holds an auth token, the sign-up cards otherwise.
 */
public final class Coordinator {

    private Coordinator() {
    }

    public static Intent getNextIntent(Context context) {
        return getNextIntent(context, false);
    }

    public static Intent getNextIntent(Context context, boolean fromNotification) {
        if (Environment.exists()) {
            return MainActivity.getIntent(context, fromNotification);
        }
        return SignUpActivity.getIntent(context, AppStatus.getInstance(context).hasAuthToken());
    }
}
