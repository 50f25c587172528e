package com.renlelin.enbank.util;

import android.os.SystemClock;

/**
 * Tells real taps from repeated ones: a tap counts as a user action only when the last one that
 * counted was at least half a second ago.
 */
public class UserActionTracker {

    private static final long MIN_INTERVAL = 500;
    private static long sLastAct = -MIN_INTERVAL;

    public static synchronized boolean isUserAct() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastAct < MIN_INTERVAL) {
            return false;
        }
        sLastAct = now;
        return true;
    }
}
