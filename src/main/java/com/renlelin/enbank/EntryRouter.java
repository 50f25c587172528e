package com.renlelin.enbank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The way out of the splash screen. It carries the launch intent's deep link and its
 * notification flag over to the screen Coordinator picks.
 */
public final class EntryRouter {
    static final String EXTRA_TAB_ON_NOTIFICATION = "tabOnNotification";

    private EntryRouter() {
    }

    public static Intent newIntent(Context context) {
        Intent entry = context instanceof Activity ? ((Activity) context).getIntent() : null;
        boolean fromNotification = entry != null && entry.getBooleanExtra(EXTRA_TAB_ON_NOTIFICATION, false);
        Intent next = Coordinator.getNextIntent(context, fromNotification);
        if (entry != null && entry.getData() != null) {
            next.setData(entry.getData());
        }
        return next;
    }
}
