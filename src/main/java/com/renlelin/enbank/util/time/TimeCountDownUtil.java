package com.renlelin.enbank.util.time;

import android.content.Context;

import java.util.Locale;

/**
 * Remaining milliseconds as minutes and seconds, e.g. 65000 gives "01:05".
 */
public class TimeCountDownUtil {

    public static String get(long remainingMillis, Context context) {
        long seconds = (remainingMillis + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
