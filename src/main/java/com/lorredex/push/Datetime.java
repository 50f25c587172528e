/*
 * Wraps a point in time as epoch milliseconds and makes it Parcelable by writing and reading a
 * single long. The constructors fall back to the current time for a null Date or Calendar or a
 * non-positive millisecond value. The parcel constructor takes the value exactly as written,
 * without that fallback.
 */
package com.lorredex.push;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

import internal.DatetimeCreator;

public class Datetime implements Parcelable {
    private long timeMillis;

    public Datetime() {
        timeMillis = Datetime.now();
    }

    public Datetime(long timeMillis) {
        // Zero counts as missing too, so new Datetime(0) gives the current time rather than the
        // epoch, and only values above 0 are kept.
        if (timeMillis <= 0) {
            this.timeMillis = Datetime.now();
        } else {
            this.timeMillis = timeMillis;
        }
    }

    public Datetime(Date gc) {
        if (gc == null) {
            this.timeMillis = Datetime.now();
        } else {
            this.timeMillis = gc.getTime();
        }
    }

    public Datetime(Calendar calendar) {
        if (calendar == null) {
            this.timeMillis = Datetime.now();
        } else {
            this.timeMillis = calendar.getTimeInMillis();
        }
    }

    public Datetime(Parcel parcel) {
        // Must read exactly what writeToParcel wrote, which is one long.
        timeMillis = parcel.readLong();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public Date getDate() {
        return new Date(timeMillis);
    }

    public long getTime() {
        return timeMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(timeMillis);
    }

    public static final Parcelable.Creator<Datetime> CREATOR = new DatetimeCreator();
}
