// Stand-in for the app maker's com.renlelin.calendar library (not served by any registry): reading Persian date text by a pattern.
package com.renlelin.calendar;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateParser {
    public static final String DATE_FORMAT = "yyyy/MM/dd";

    /**
     * Reads a Persian-calendar date written in the pattern (y = year, M = month, d = day, other characters literal)
     * as local midnight; null when the text does not match or the date does not exist.
     */
    public static Date parse(String text, String format) {
        StringBuilder regex = new StringBuilder();
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < format.length(); ) {
            char c = format.charAt(i);
            int end = i;
            while (end < format.length() && format.charAt(end) == c) end++;
            if (c == 'y' || c == 'M' || c == 'd') {
                regex.append(c == 'y' ? "(\\d{1,4})" : "(\\d{1,2})");
                order.append(c);
            } else {
                regex.append(Pattern.quote(format.substring(i, end)));
            }
            i = end;
        }
        Matcher matcher = Pattern.compile(regex.toString()).matcher(text == null ? "" : text.trim());
        if (!matcher.matches() || order.length() != 3) return null;
        PersianCalendar calendar = new PersianCalendar();
        calendar.clear();
        for (int i = 0; i < 3; i++) {
            int value = Integer.parseInt(matcher.group(i + 1));
            char c = order.charAt(i);
            calendar.set(c == 'y' ? PersianCalendar.YEAR : c == 'M' ? PersianCalendar.MONTH : PersianCalendar.DAY_OF_MONTH,
                    c == 'M' ? value - 1 : value);
        }
        try {
            return calendar.getTime();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
