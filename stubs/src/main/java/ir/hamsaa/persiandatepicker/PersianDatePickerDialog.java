// Stand-in for the Persian Date Picker Dialog library (ir.hamsaa, JitPack only, not served by any registry): a dialog picking a Persian date with year, month and day wheels.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/**
 * Starts on the display date (default today); years run 100 either side of today unless min/max dates (epoch
 * milliseconds, used when above 0) bound them, and a picked date outside the bounds is moved onto them. The today
 * button, when given a text, moves the wheels to today.
 */
public class PersianDatePickerDialog {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان",
            "آذر", "دی", "بهمن", "اسفند"};
    private final Context context;
    private String todayButton;
    private PersianCalendar displayDate;
    private Integer actionTextColor, backgroundColor;
    private Typeface typeface;
    private long maxDate = -1, minDate = -1;
    private Listener listener;
    private boolean picked;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setTodayButton(String todayButton) {
        this.todayButton = todayButton;
        return this;
    }

    public PersianDatePickerDialog setDisplayDate(PersianCalendar displayDate) {
        this.displayDate = displayDate;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int actionTextColor) {
        this.actionTextColor = actionTextColor;
        return this;
    }

    public PersianDatePickerDialog setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public PersianDatePickerDialog setTypeFace(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public PersianDatePickerDialog setMaxDate(long maxDate) {
        this.maxDate = maxDate;
        return this;
    }

    public PersianDatePickerDialog setMinDate(long minDate) {
        this.minDate = minDate;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        NumberPicker day = new NumberPicker(context), month = new NumberPicker(context), year = new NumberPicker(context);
        int[] today = persian(System.currentTimeMillis());
        year.setMinValue(minDate > 0 ? persian(minDate)[0] : today[0] - 100);
        year.setMaxValue(maxDate > 0 ? persian(maxDate)[0] : today[0] + 100);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setDisplayedValues(MONTHS);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener fitDays = (picker, from, to) ->
                day.setMaxValue(monthCalendar(year.getValue(), month.getValue()).getMaximum(Calendar.DAY_OF_MONTH));
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        moveTo(displayDate != null ? persian(displayDate.getTimeInMillis()) : today, year, month, day);

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(day);
        layout.addView(month);
        layout.addView(year);
        if (backgroundColor != null) layout.setBackgroundColor(backgroundColor);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton("تایید", (dialog, which) -> onPicked(year.getValue(), month.getValue(), day.getValue()))
                .setNegativeButton("انصراف", null)
                .setOnDismissListener(dialog -> {
                    if (!picked && listener != null) listener.onDismissed();
                });
        if (todayButton != null) builder.setNeutralButton(todayButton, null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(shown -> {
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                if (button == null) continue;
                if (actionTextColor != null) button.setTextColor(actionTextColor);
                if (typeface != null) button.setTypeface(typeface);
                // The today button moves the wheels and leaves the dialog open.
                if (which == DialogInterface.BUTTON_NEUTRAL)
                    button.setOnClickListener(v -> moveTo(persian(System.currentTimeMillis()), year, month, day));
            }
        });
        dialog.show();
    }

    private void onPicked(int year, int month, int day) {
        picked = true;
        Calendar calendar = monthCalendar(year, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        long millis = calendar.getTimeInMillis();
        if (minDate > 0) millis = Math.max(millis, minDate);
        if (maxDate > 0) millis = Math.min(millis, maxDate);
        if (listener != null) listener.onDateSelected(new PersianCalendar(millis));
    }

    private static void moveTo(int[] date, NumberPicker year, NumberPicker month, NumberPicker day) {
        year.setValue(date[0]);
        month.setValue(date[1]);
        day.setMaxValue(monthCalendar(year.getValue(), date[1]).getMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(date[2]);
    }

    /**
     * Local midnight of the 1st of the Persian month (month 1 to 12).
     */
    private static Calendar monthCalendar(int year, int month) {
        Calendar calendar = new com.renlelin.time.PersianCalendar();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar;
    }

    private static int[] persian(long millis) {
        Calendar calendar = new com.renlelin.time.PersianCalendar();
        calendar.setTimeInMillis(millis);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }
}
