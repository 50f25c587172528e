/*
 * Lays out two equal-width NumberPicker wheels side by side, month first, with month labels from
 * MonthStrip.MONTH_NAMES. The year range is fixed once at construction from a single
 * PersianCalendar reading, so it stays as built for the life of the view.
 */
package com.renlelin.enbank.view.jalaliwheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

import com.renlelin.enbank.view.MonthStrip;
import com.renlelin.time.PersianCalendar;

import java.util.Calendar;

/**
 * Wheels for a month and a year of the Persian calendar, up to the current year; starts at the
 * current month. Months count from 0 (Farvardin).
 */
public class JalaliWheelDatePicker extends LinearLayout {
    /**
     * Number of past years offered: with current year Y the wheel runs from Y-20 to Y inclusive,
     * which is 21 values.
     */
    private static final int YEARS = 20;
    private final NumberPicker mMonth, mYear;

    public JalaliWheelDatePicker(Context context) {
        this(context, null);
    }

    public JalaliWheelDatePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        PersianCalendar now = new PersianCalendar();
        mMonth = new NumberPicker(context);
        mMonth.setMinValue(0);
        mMonth.setMaxValue(11);
        mMonth.setDisplayedValues(MonthStrip.MONTH_NAMES);
        addView(mMonth, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mYear = new NumberPicker(context);
        mYear.setMaxValue(now.get(Calendar.YEAR));
        mYear.setMinValue(now.get(Calendar.YEAR) - YEARS);
        addView(mYear, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // The constructor reads Calendar.MONTH and passes it straight through, so the 0-based
        // month wheel must match that numbering.
        setSelectedDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
    }

    /**
     * Takes the year as shown on the wheel and the month in the same 0-based form the constructor
     * reads from Calendar.MONTH.
     */
    public void setSelectedDate(int year, int month) {
        mYear.setValue(year);
        mMonth.setValue(month);
    }

    public int getCurrentYear() {
        return mYear.getValue();
    }

    public int getCurrentMonth() {
        return mMonth.getValue();
    }
}
