/*
 * Shows a previous arrow, the month label and a next arrow. The current Persian year and month are
 * captured once, in the constructor, as the upper limit. step moves through a flat month index,
 * refuses moves past that limit and then tells the listener. setCurrentDate updates the label and
 * the next arrow's state without notifying anyone. A tap on the label reports
 * onSelectedMonthClicked.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renlelin.time.PersianCalendar;

import java.util.Calendar;

/**
 * Picks a month of the Persian calendar, stepping back and forth from the current month; months
 * after the current one cannot be chosen. Months count from 0 (Farvardin).
 */
public class MonthStrip extends LinearLayout {

    public interface OnMonthSelectedListener {
        void onMonthSelected(int year, int month);

        void onSelectedMonthClicked();
    }

    /**
     * Indexed by the 0-based month, so the month passed to setCurrentDate must be 0..11 or the
     * lookup throws.
     */
    public static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private final TextView mLabel;
    private final ImageView mNext;
    /**
     * Captured only at construction, so a strip kept alive past a month change still stops at the
     * old month.
     */
    private final int mNowYear, mNowMonth;
    private int mYear, mMonth;
    private OnMonthSelectedListener mListener;

    public MonthStrip(Context context) {
        this(context, null);
    }

    public MonthStrip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        PersianCalendar now = new PersianCalendar();
        mNowYear = now.get(Calendar.YEAR);
        mNowMonth = now.get(Calendar.MONTH);
        ImageView previous = new ImageView(context);
        previous.setImageResource(android.R.drawable.ic_media_rew);
        previous.setOnClickListener(v -> step(-1));
        addView(previous);
        mLabel = new TextView(context);
        mLabel.setGravity(Gravity.CENTER);
        mLabel.setOnClickListener(v -> {
            if (mListener != null) mListener.onSelectedMonthClicked();
        });
        addView(mLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mNext = new ImageView(context);
        mNext.setImageResource(android.R.drawable.ic_media_ff);
        mNext.setOnClickListener(v -> step(1));
        addView(mNext);
        setCurrentDate(mNowYear, mNowMonth);
    }

    private void step(int months) {
        // Flattening to year*12+month makes year changes fall out of the arithmetic. Month 11 of
        // 1402 plus one step gives 1402*12+12, which is month 0 of 1403; one step back from month
        // 0 of 1403 gives month 11 of 1402.
        int index = mYear * 12 + mMonth + months;
        // Only the forward direction is limited; stepping back has no lower bound.
        if (index > mNowYear * 12 + mNowMonth) return;
        setCurrentDate(index / 12, index % 12);
        // The listener is called after the state is updated, so the getters already return the new
        // month.
        if (mListener != null) mListener.onMonthSelected(mYear, mMonth);
    }

    /**
     * Shows the month without telling the listener.
     */
    public void setCurrentDate(int year, int month) {
        mYear = year;
        mMonth = month;
        mLabel.setText(MONTH_NAMES[month] + " " + year);
        // The next arrow is enabled only while the shown month is before the current one. For
        // example, showing the current month disables it and dims it to 30% alpha.
        mNext.setEnabled(year * 12 + month < mNowYear * 12 + mNowMonth);
        mNext.setAlpha(mNext.isEnabled() ? 1f : 0.3f);
    }

    public int getSelectedYear() {
        return mYear;
    }

    public int getSelectedMonth() {
        return mMonth;
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        mListener = listener;
    }
}
