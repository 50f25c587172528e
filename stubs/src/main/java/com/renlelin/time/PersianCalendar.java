// Stand-in for the app maker's com.renlelin.time library (not served by any registry): a java.util.Calendar in the Persian (Jalali) calendar.
package com.renlelin.time;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Fields are Persian: YEAR 1402, MONTH 0 (Farvardin) to 11 (Esfand), DAY_OF_MONTH 1 to 31. Not lenient by default, so
 * getTime throws IllegalArgumentException for a day or month that does not exist. Leap years follow the 2820-year
 * break table of the astronomical calendar (valid for years -61 to 3177).
 */
public class PersianCalendar extends Calendar {
    private static final long DAY = 86400000L;
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192,
            2262, 2324, 2394, 2456, 3178};
    private static final int[] MIN = {1, 1, 0, 1, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, -13 * 3600000, 0};
    private static final int[] LEAST_MAX = {1, 3177, 11, 52, 4, 29, 365, 7, 4, 1, 11, 23, 59, 59, 999, 14 * 3600000, 1200000};
    private static final int[] MAX = {1, 3177, 11, 53, 6, 31, 366, 7, 5, 1, 11, 23, 59, 59, 999, 14 * 3600000, 7200000};

    public PersianCalendar() {
        super(TimeZone.getDefault(), java.util.Locale.getDefault());
        setFirstDayOfWeek(SATURDAY);
        setMinimalDaysInFirstWeek(1);
        setLenient(false);
        setTimeInMillis(System.currentTimeMillis());
    }

    public static PersianCalendar newInstance() {
        return new PersianCalendar();
    }

    @Override
    protected void computeTime() {
        int y = value(YEAR, 1), m = value(MONTH, 0), d = value(DAY_OF_MONTH, 1);
        int h = value(HOUR_OF_DAY, 0), mi = value(MINUTE, 0), s = value(SECOND, 0), ms = value(MILLISECOND, 0);
        if (!isLenient() && (m < 0 || m > 11 || d < 1 || d > monthLength(y, m) || h < 0 || h > 23 || mi < 0 || mi > 59
                || s < 0 || s > 59 || ms < 0 || ms > 999)) {
            throw new IllegalArgumentException("Invalid Persian date " + y + "/" + (m + 1) + "/" + d);
        }
        y += (int) floorDiv(m, 12);
        m = (int) (m - floorDiv(m, 12) * 12);
        long local = (toEpochDay(y, m + 1, 1) + d - 1) * DAY + h * 3600000L + mi * 60000L + s * 1000L + ms;
        TimeZone zone = getTimeZone();
        time = local - zone.getOffset(local - zone.getRawOffset());
    }

    @Override
    protected void computeFields() {
        TimeZone zone = getTimeZone();
        int offset = zone.getOffset(time);
        long local = time + offset;
        long day = floorDiv(local, DAY);
        int millis = (int) (local - day * DAY);
        int[] j = toJalali(day);
        int doy = (int) (day - toEpochDay(j[0], 1, 1)) + 1;
        int dow = (int) (day + 4 - floorDiv(day + 4, 7) * 7) + 1;
        put(ERA, 1);
        put(YEAR, j[0]);
        put(MONTH, j[1] - 1);
        put(DAY_OF_MONTH, j[2]);
        put(DAY_OF_YEAR, doy);
        put(DAY_OF_WEEK, dow);
        put(DAY_OF_WEEK_IN_MONTH, (j[2] - 1) / 7 + 1);
        put(WEEK_OF_YEAR, week(doy, dow));
        put(WEEK_OF_MONTH, week(j[2], dow));
        put(HOUR_OF_DAY, millis / 3600000);
        put(AM_PM, millis / 43200000);
        put(HOUR, millis / 3600000 % 12);
        put(MINUTE, millis / 60000 % 60);
        put(SECOND, millis / 1000 % 60);
        put(MILLISECOND, millis % 1000);
        put(ZONE_OFFSET, zone.getRawOffset());
        put(DST_OFFSET, offset - zone.getRawOffset());
    }

    /**
     * YEAR and MONTH move by whole months and keep the day, clamped to the new month's length; other fields move
     * the moment by their length (days keep the time of day).
     */
    @Override
    public void add(int field, int amount) {
        if (amount == 0) return;
        complete();
        if (field == YEAR || field == MONTH) {
            int months = fields[YEAR] * 12 + fields[MONTH] + (field == YEAR ? amount * 12 : amount);
            int y = (int) floorDiv(months, 12), m = months - y * 12;
            set(YEAR, y);
            set(MONTH, m);
            set(DAY_OF_MONTH, Math.min(fields[DAY_OF_MONTH], monthLength(y, m)));
        } else if (field == DAY_OF_MONTH || field == DAY_OF_YEAR || field == DAY_OF_WEEK || field == WEEK_OF_YEAR
                || field == WEEK_OF_MONTH || field == DAY_OF_WEEK_IN_MONTH) {
            int days = field == DAY_OF_MONTH || field == DAY_OF_YEAR || field == DAY_OF_WEEK ? amount : amount * 7;
            int[] j = toJalali(toEpochDay(fields[YEAR], fields[MONTH] + 1, fields[DAY_OF_MONTH]) + days);
            set(YEAR, j[0]);
            set(MONTH, j[1] - 1);
            set(DAY_OF_MONTH, j[2]);
        } else {
            long unit = field == HOUR || field == HOUR_OF_DAY ? 3600000L : field == MINUTE ? 60000L
                    : field == SECOND ? 1000L : field == MILLISECOND ? 1L : 0L;
            if (unit == 0) throw new IllegalArgumentException("add: field " + field);
            setTimeInMillis(getTimeInMillis() + unit * amount);
        }
    }

    @Override
    public void roll(int field, boolean up) {
        // java.util.Calendar's roll(field, amount) calls this method once per step, so any roll
        // with a non-zero amount throws here as well. GregorianCalendar supports rolling, so code
        // written for a standard Calendar will fail on this one.
        throw new UnsupportedOperationException("roll");
    }

    @Override
    public int getMinimum(int field) {
        return MIN[field];
    }

    /**
     * For DAY_OF_MONTH this is the length of the month currently set (so the last day of a short month can be
     * chosen with it); other fields give the calendar's maximum.
     */
    @Override
    public int getMaximum(int field) {
        // This departs from the java.util.Calendar contract. There, getMaximum(DAY_OF_MONTH) is
        // the largest value any month can have, which would be 31 here, and the current month's
        // length comes from getActualMaximum. The date picker's day wheel relies on this
        // month-length behaviour through getMaximum.
        return field == DAY_OF_MONTH ? monthLength(fields[YEAR], fields[MONTH]) : MAX[field];
    }

    @Override
    public int getGreatestMinimum(int field) {
        return MIN[field];
    }

    @Override
    public int getLeastMaximum(int field) {
        return LEAST_MAX[field];
    }

    private int week(int dayOfPeriod, int dow) {
        int firstDow = ((dow - dayOfPeriod) % 7 + 7) % 7 + 1;
        return (dayOfPeriod - 1 + (firstDow - getFirstDayOfWeek() + 7) % 7) / 7 + 1;
    }

    private int value(int field, int fallback) {
        return isSet[field] ? fields[field] : fallback;
    }

    private void put(int field, int value) {
        fields[field] = value;
        isSet[field] = true;
    }

    private static long floorDiv(long a, long b) {
        long q = a / b;
        return (a % b != 0 && (a < 0) != (b < 0)) ? q - 1 : q;
    }

    private static int monthLength(int year, int month) {
        int m = (int) (month - floorDiv(month, 12) * 12);
        return m < 6 ? 31 : m < 11 ? 30 : yearInfo(year + (int) floorDiv(month, 12))[0] == 0 ? 30 : 29;
    }

    /**
     * {years since the last leap year (0 = leap), Gregorian year in which it starts, day of March of 1 Farvardin}.
     */
    private static int[] yearInfo(int jy) {
        if (jy < BREAKS[0] || jy >= BREAKS[BREAKS.length - 1]) throw new IllegalArgumentException("Year out of range: " + jy);
        int gy = jy + 621, leapJ = -14, jp = BREAKS[0], jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            jump = BREAKS[i] - jp;
            if (jy < BREAKS[i]) break;
            leapJ += jump / 33 * 8 + jump % 33 / 4;
            jp = BREAKS[i];
        }
        int n = jy - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) leapJ++;
        int march = 20 + leapJ - (gy / 4 - (gy / 100 + 1) * 3 / 4 - 150);
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33;
        int leap = ((n + 1) % 33 - 1) % 4;
        return new int[]{leap == -1 ? 4 : leap, gy, march};
    }

    private static long gregorianEpochDay(long y, int m, int d) {
        y -= m <= 2 ? 1 : 0;
        long era = floorDiv(y, 400), yoe = y - era * 400;
        long doe = yoe * 365 + yoe / 4 - yoe / 100 + (153L * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
        return era * 146097 + doe - 719468;
    }

    private static long toEpochDay(int jy, int jm, int jd) {
        int[] info = yearInfo(jy);
        return gregorianEpochDay(info[1], 3, info[2]) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1;
    }

    private static int[] toJalali(long epochDay) {
        long z = epochDay + 719468, era = floorDiv(z, 146097), doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long gy = yoe + era * 400 + ((5 * (doe - (365 * yoe + yoe / 4 - yoe / 100)) + 2) / 153 >= 10 ? 1 : 0);
        int jy = (int) gy - 621;
        int[] info = yearInfo(jy);
        long k = epochDay - gregorianEpochDay(gy, 3, info[2]);
        if (k >= 0) {
            if (k <= 185) return new int[]{jy, (int) (1 + k / 31), (int) (k % 31 + 1)};
            k -= 186;
        } else {
            jy--;
            k += 179 + (info[0] == 1 ? 1 : 0);
        }
        return new int[]{jy, (int) (7 + k / 30), (int) (k % 30 + 1)};
    }
}
