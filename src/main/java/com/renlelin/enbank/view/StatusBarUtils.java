package com.renlelin.enbank.view;

import android.content.res.Resources;

public class StatusBarUtils {

    /**
     * The system's status bar height in pixels, 0 if the system does not define it.
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
