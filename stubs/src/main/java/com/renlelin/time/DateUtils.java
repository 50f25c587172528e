// Stand-in for the app maker's com.renlelin.time library (not served by any registry): reading Persian date text.
package com.renlelin.time;

import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final Locale FARSI_LOCALE = new Locale("fa");

    /**
     * Reads "yyyy/MM/dd" in the Persian calendar (Persian, Arabic-Indic or Latin digits, as written in the locale's
     * text) as local midnight, or "yyyy/MM/dd HH:mm" as that local time; null when the text is not such a date or the
     * date does not exist.
     */
    public static Date parse(String text, Locale locale) {
        if (text == null) return null;
        StringBuilder latin = new StringBuilder();
        for (char c : text.trim().toCharArray()) {
            latin.append(c >= '\u06F0' && c <= '\u06F9' ? (char) (c - '\u06F0' + '0')
                    : c >= '\u0660' && c <= '\u0669' ? (char) (c - '\u0660' + '0') : c);
        }
        String[] dateTime = latin.toString().split(" +");
        String[] parts = dateTime[0].split("/");
        String[] time = dateTime.length == 2 ? dateTime[1].split(":") : new String[]{"0", "0"};
        if (parts.length != 3 || dateTime.length > 2 || time.length != 2) return null;
        try {
            PersianCalendar calendar = new PersianCalendar();
            calendar.clear();
            calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]),
                    Integer.parseInt(time[0]), Integer.parseInt(time[1]));
            return calendar.getTime();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
