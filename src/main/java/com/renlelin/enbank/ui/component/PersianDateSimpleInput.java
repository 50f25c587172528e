/*
 * A compact Persian date input: a single EditText plus a picker icon, reporting through its own
 * OnDateEnteredListener. Typed digits and picker choices both reach one text watcher. That watcher
 * prepends "/" separators as the date is typed from day to year, parses a ten-character value, and
 * signals validity by swapping dateEdit between a normal and a red RoundBackground. The views must
 * be looked up in initializeComponents before the colours, fonts and watchers are set up.
 */
package com.renlelin.enbank.ui.component;

import static com.renlelin.enbank.util.theme.ThemeUtil.getAttributeColor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.input.DigitFormatter;
import com.renlelin.time.DateUtils;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.Calendar;
import java.util.Date;

public class PersianDateSimpleInput extends LinearLayoutCompat {

    /**
     * Set by a delete key on non-empty text; it stops the automatic "/" prepending while the user
     * erases. Other keys, or a change that inserts more than it removes, clear it.
     */
    private boolean deletingState = false;
    private EditText dateEdit;
    private ImageView datePicImage;
    /**
     * -1 means no limit. Both are passed to the picker each time it opens.
     */
    private long maxDate = -1, minDate = -1;
    private OnDateEnteredListener onDateEnteredListener;
    private PersianCalendar initDate;
    /**
     * Both backgrounds are built once and swapped in handleUXBusiness; the red one marks a
     * complete but unparsable date.
     */
    private Drawable mDateBackground;
    private Drawable mDateBackgroundError;

    public PersianDateSimpleInput(Context context) {
        super(context);
        init();
    }

    public PersianDateSimpleInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Initializes the custom view. This method is called when the view is created.
     */
    private void init() {
        inflate(getContext(), R.layout.persian_date_simple_input, this);
        // The views are looked up first because every later step writes to dateEdit or
        // datePicImage.
        initializeComponents();
        setTextColors();
        setTypeFaces();
        handleBusiness();
    }

    /**
     * Sets the typefaces for various TextViews.
     */
    private void setTypeFaces() {
        final Typeface regularTypeFace = ResourcesCompat.getFont(getContext(), R.font.regular);
        dateEdit.setTypeface(regularTypeFace);
    }

    /**
     * Sets the text colors for various TextViews based on the current theme.
     */
    private void setTextColors() {
        // The theme attribute resolves to a colour resource ID, which ContextCompat turns into a
        // colour.
        final int color = ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.fontTextColor));
        dateEdit.setTextColor(color);
    }

    /**
     * Initializes various components and sets up the initial state of the view.
     */
    private void initializeComponents() {
        datePicImage = findViewById(R.id.datePickerImage);
        dateEdit = findViewById(R.id.dateEdit);

        mDateBackground = new RoundBackground(getContext(),
                getAttributeColor(getContext(), R.attr.roundBackgroundColor),
                getAttributeColor(getContext(), R.attr.roundStrokeColor),
                getResources().getDimensionPixelSize(R.dimen.round_corner_radius));

        mDateBackgroundError = new RoundBackground(getContext(),
                getAttributeColor(getContext(), R.attr.colorRedBackground),
                getAttributeColor(getContext(), R.attr.colorRedPrimaryText),
                getResources().getDimensionPixelSize(R.dimen.round_corner_radius));

        dateEdit.setBackground(mDateBackground);

        // Tapping the field shows the soft keyboard for it.
        dateEdit.setOnClickListener(v -> showEditForEnterData());

        final Typeface regularTypeFace = ResourcesCompat.getFont(getContext(), R.font.regular);

        // The picker's choice goes through updateInputText, so it takes the same watcher path and
        // listener call as typed text.
        datePicImage.setOnClickListener(v -> {
            dateEdit.requestFocus();
            new PersianDatePickerDialog(getContext())
                    .setTodayButton(getContext().getString(R.string.persian_date_picker_today))
                    .setDisplayDate(initDate)
                    .setActionTextColor(Color.GRAY)
                    .setTypeFace(regularTypeFace)
                    .setMaxDate(maxDate)
                    .setMinDate(minDate)
                    .setListener(new Listener() {
                        @Override
                        public void onDateSelected(PersianCalendar persianCalendar) {
                            updateInputText(persianCalendar);
                        }

                        @Override
                        public void onDismissed() {

                        }
                    }).show();
        });
    }

    final void updateInputText(final PersianCalendar persianCalendar) {
        final String persianMonth = String.format("%02d", (persianCalendar.getPersianMonth()));
        final String persianDay = String.format("%02d", (persianCalendar.getPersianDay()));
        // Always uses "/". Month and day are padded to two digits: 1403, 5 and 9 give
        // "1403/05/09".
        final String value = persianCalendar.getPersianYear() + "/" + persianMonth + "/" + persianDay;
        dateEdit.setText(value);
    }

    /**
     * Handles the business logic for the custom view.
     */
    private void handleBusiness() {
        dateEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > before)
                    deletingState = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                handleUXBusiness(s);
                handleVisibility(s);
            }
        });

        final DigitFormatter digitFormatter = new DigitFormatter(getContext(), dateEdit);
        dateEdit.addTextChangedListener(digitFormatter);
        // Setting the text to itself runs the watcher and DigitFormatter once over any text
        // already present.
        dateEdit.setText(dateEdit.getText());
        dateEdit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                deletingState = dateEdit.getText().length() != 0;
                // At cursor 0 the default delete removes nothing, so a leading "/" is stripped by
                // hand and the cursor moves to index 2: "/05/12" becomes "05/12" with the cursor
                // at 2.
                if (dateEdit.getSelectionEnd() == 0 && dateEdit.getText().length() > 1) {
                    if (dateEdit.getText().subSequence(0, 1).toString().equals("/")) {
                        dateEdit.setText(dateEdit.getText().subSequence(1, dateEdit.getText().length()));
                        dateEdit.setSelection(Math.min(2, dateEdit.getText().length()));
                    }
                }
            } else {
                deletingState = false;
            }
            // Returning false lets the EditText's default key handling still run.
            return false;
        });
    }

    private void handleVisibility(Editable editable) {
        if (editable.length() > 0) {
            showEditForEnterData();
        }
    }

    private void showEditForEnterData() {
        dateEdit.setVisibility(VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.showSoftInput(dateEdit, 0);
    }

    /**
     * The date is typed from day to year. At lengths 2 and 5 a "/" is prepended and the cursor
     * goes to 0: "12" becomes "/12", "05/12" becomes "/05/12", and typing 1403 in front gives
     * "1403/05/12". The nested setText re-enters here at length 3 or 6, so nothing is prepended
     * twice.
     */
    private void handleUXBusiness(Editable s) {
        if (!deletingState) {
            if (s.length() == 2 && !dateEdit.getText().toString().startsWith("/")) {
                dateEdit.setText(String.format("%s%s", "/", s));
                dateEdit.setSelection(0);
            }
            if (s.length() == 5 && !dateEdit.getText().toString().startsWith("/")) {
                dateEdit.setText(String.format("%s%s", "/", s));
                dateEdit.setSelection(0);
            }
        }
        // Text with "//", or three or more characters without "/", is emptied. The re-entered call
        // then reports onDateCleared.
        if (dateEdit.getText().toString().contains("//"))
            dateEdit.setText("");

        if (dateEdit.getText().toString().length() >= 3 && !dateEdit.getText().toString().contains("/")) {
            dateEdit.setText("");
        }

        // Only ten characters are parsed, at fixed offsets: "1403/05/12" gives year 1403, month 4
        // (zero-based for Calendar) and day 12.
        if (s.length() == 10) {
            com.renlelin.time.PersianCalendar persianCalendar = com.renlelin.time.PersianCalendar.newInstance();
            final String value = s.toString();

            boolean success = true;
            Date date = null;
            try {
                // An IllegalArgumentException from parsing or getTime marks the date invalid; the
                // listener then receives null.
                final int year = Integer.parseInt(value.substring(0, 4));
                final int month = Integer.parseInt(value.substring(5, 7)) - 1;
                final int day = Integer.parseInt(value.substring(8));
                persianCalendar.set(Calendar.YEAR, year);
                persianCalendar.set(Calendar.MONTH, month);
                persianCalendar.set(Calendar.DATE, day);
                date = persianCalendar.getTime();
            } catch (IllegalArgumentException exception) {
                success = false;
            }

            // The listener receives null when parsing failed.
            if (onDateEnteredListener != null)
                onDateEnteredListener.onDateEntered(date);

            if (!success) {
                dateEdit.setBackground(mDateBackgroundError);
            } else {
                dateEdit.setBackground(mDateBackground);
            }
        } else {
            // Incomplete input always restores the normal background. Empty text reports
            // onDateCleared and partial text reports null.
            dateEdit.setBackground(mDateBackground);
            if (s.toString().trim().isEmpty()) {
                if (onDateEnteredListener != null)
                    onDateEnteredListener.onDateCleared();
            } else {
                if (onDateEnteredListener != null)
                    onDateEnteredListener.onDateEntered(null);
            }
        }
    }

    public Date getSelectedDate() {
        final String dateString = dateEdit.getText().toString();
        // Returns the Date from DateUtils.parse for the current text, which may be null.
        return DateUtils.parse(dateString, DateUtils.FARSI_LOCALE);
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        dateEdit.setEnabled(enabled);
        datePicImage.setEnabled(enabled);
    }

    public void setDisplayDate(Long date) {
        // Stores the value as the picker's starting date and writes its formatted text, which the
        // watcher parses and reports like typed input.
        initDate = new PersianCalendar(date);
        updateInputText(initDate);
    }

    public void setOnDateEnteredListener(OnDateEnteredListener onDateEnteredListener) {
        this.onDateEnteredListener = onDateEnteredListener;
    }

    /**
     * onDateEntered receives a Date for a complete, parsable value and null otherwise.
     * onDateCleared fires when the text becomes empty.
     */
    public interface OnDateEnteredListener {
        void onDateEntered(Date date);

        void onDateCleared();
    }
}
