// Stand-in for the Persian Date Picker Dialog library (ir.hamsaa, JitPack only, not served by any registry): a Gregorian calendar that also reads its Persian date.
package ir.hamsaa.persiandatepicker.util;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {
    public PersianCalendar() {
    }

    public PersianCalendar(long millis) {
        setTimeInMillis(millis);
    }

    public int getPersianYear() {
        return persian().get(Calendar.YEAR);
    }

    /**
     * 1 (Farvardin) to 12 (Esfand).
     */
    public int getPersianMonth() {
        return persian().get(Calendar.MONTH) + 1;
    }

    public int getPersianDay() {
        return persian().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * "1402/07/05".
     */
    public String getPersianShortDate() {
        return String.format(java.util.Locale.US, "%d/%02d/%02d", getPersianYear(), getPersianMonth(), getPersianDay());
    }

    private Calendar persian() {
        Calendar calendar = new com.renlelin.time.PersianCalendar();
        calendar.setTimeZone(getTimeZone());
        calendar.setTimeInMillis(getTimeInMillis());
        return calendar;
    }
}
