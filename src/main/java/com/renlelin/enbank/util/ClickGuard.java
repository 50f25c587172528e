package com.renlelin.enbank.util;

import android.os.SystemClock;

/**
 * Lets one click through per second, so a double tap does not run an action twice.
 */
public class ClickGuard {

    private static final long MIN_INTERVAL = 1000;
    private static long sLastClick = -MIN_INTERVAL;

    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClick < MIN_INTERVAL) {
            return false;
        }
        sLastClick = now;
        return true;
    }
}
