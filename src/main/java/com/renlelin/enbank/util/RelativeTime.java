package com.renlelin.enbank.util;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * A message time: the hour and minute for today, otherwise the Persian date.
 */
public class RelativeTime {

    public static String getRelativeTime(long time, Context context) {
        return DateUtils.isToday(time)
                ? Utils.getJalaliFormattedDate(time, "HH:mm", false)
                : Utils.getJalaliFormattedDate(time, false, false);
    }
}
