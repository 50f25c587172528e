// Stand-in for the app maker's com.renlelin.calendar library (not served by any registry): the Persian calendar of com.renlelin.time.
package com.renlelin.calendar;

public class PersianCalendar extends com.renlelin.time.PersianCalendar {
    public static PersianCalendar getInstance() {
        return new PersianCalendar();
    }
}
