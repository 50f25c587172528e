package com.renlelin.enbank;

import android.app.Activity;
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
        Intent next = Environment.exists() ? MainActivity.getIntent(context, fromNotification)
                : SignUpActivity.getIntent(context, AppStatus.getInstance(context).hasAuthToken());
        // A link (e.g. ...://messages/{id}) that the current screen was opened with goes on to the next one.
        if (context instanceof Activity && ((Activity) context).getIntent() != null)
            next.setData(((Activity) context).getIntent().getData());
        return next;
    }
}
