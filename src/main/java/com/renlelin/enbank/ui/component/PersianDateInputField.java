/*
 * A date field that accepts a Persian date either typed digit by digit or chosen from a
 * PersianDatePickerDialog, and reports the result through OnDateEnteredListener. It starts with
 * only a large title showing. Tapping the title, or any non-empty text, switches to edit mode: a
 * small title, the EditText and the soft keyboard. Both typing and picker selection end in
 * dateEdit's text watcher, which inserts separators, parses a ten-character value and updates the
 * hint line. init must inflate and look up the views before anything else, and the attributes must
 * be read before the watcher is attached.
 */
package com.renlelin.enbank.ui.component;

import static com.renlelin.enbank.util.theme.ThemeUtil.getAttributeColor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.drawableBackgrounds.CircleBackgroundBorderLess;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.input.DigitFormatter;
import com.renlelin.time.DateUtils;

import ir.hamsaa.persiandatepicker.Listener;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.Calendar;
import java.util.Date;

/**
 * PersianDateInputField:
 *
 * A customizable widget for selecting and displaying Persian dates with additional UI elements like
 * titles, input hints, and date picker functionality.
 */
public class PersianDateInputField extends LinearLayout {

    /**
     * Defaults to "/" and can be replaced from XML. The same value builds picker output and is
     * matched in typed text, and the fixed parse offsets assume it is one character long.
     */
    private String DATE_SEPARATOR = "/";
    /**
     * True after a delete key on non-empty text. It stops the automatic separator prepending, so
     * erasing does not re-add the separator just removed. Any other key, or a text change that
     * inserts more than it removes, clears it.
     */
    private boolean deletingState = false;
    private AppCompatTextView bigTitleTextView, smallTitleTextView, hintTextView;
    private ViewGroup input;
    private ConstraintLayout hintContainer;
    private LinearLayout datePickerLayout;
    private AppCompatEditText dateEdit;
    private String hintText;
    private View circularIcon;
    private AppCompatTextView bigRequiredIndicator, smallRequiredIndicator;
    /**
     * Only set from XML. It shows the big indicator while the large title is up, and the small
     * indicator once edit mode is on.
     */
    private boolean required;
    /**
     * True only while the last updateHint call showed a non-empty hint of error type 0.
     */
    private boolean hasError;
    /**
     * -1 means no limit was set. Both values are handed to the picker each time it opens.
     */
    private long maxDate = -1, minDate = -1;
    private OnDateEnteredListener onDateEnteredListener;
    /**
     * The last value given to setDisplayDate, used as the picker's starting date; null until then.
     */
    private PersianCalendar initDate;

    public PersianDateInputField(Context context) {
        super(context);
        init(null, 0);
    }

    public PersianDateInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Initializes the custom view. This method is called when the view is created.
     */
    private void init(AttributeSet attrs, int defStyle) {
        inflate(getContext(), R.layout.persian_date_input_field, this);
        initializeComponents();
        setTextColors();
        setTypeFaces();
        // Attributes are read after the views exist, because the hint and titles are written into
        // them, and before handleBusiness, so the watcher sees the configured separator.
        setAttributes(attrs, defStyle);
        handleBusiness();
    }

    /**
     * Sets the attributes based on the provided attribute set.
     */
    private void setAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray attributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.PersianDateInputField, defStyle, 0);

        // Both title views get the same text because only one of them is visible at a time. Index
        // 3 replaces the separator before any text is formatted.
        if (attributes.hasValue(2)) {
            hintText = attributes.getText(2).toString();
            updateHint(hintText, 1);
        }
        if (attributes.hasValue(1)) {
            smallTitleTextView.setText(attributes.getText(1));
            bigTitleTextView.setText(attributes.getText(1));
        }
        if (attributes.hasValue(0)) {
            required = attributes.getBoolean(0, false);
            setBigRequiredIndicatorVisibility(required);
        }
        if (attributes.hasValue(3)) {
            DATE_SEPARATOR = attributes.getText(3).toString();
        }

        attributes.recycle();
    }

    /**
     * Sets the visibility of the big required indicator TextView.
     */
    private void setBigRequiredIndicatorVisibility(boolean visible) {
        bigRequiredIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the visibility of the small required indicator TextView.
     */
    private void setSmallRequiredIndicatorVisibility(boolean visible) {
        smallRequiredIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the typefaces for various TextViews.
     */
    private void setTypeFaces() {
        Typeface regularTypeFace = ResourcesCompat.getFont(getContext(), R.font.regular);
        Typeface mediumTypeFace = ResourcesCompat.getFont(getContext(), R.font.medium);
        smallTitleTextView.setTypeface(mediumTypeFace);
        bigTitleTextView.setTypeface(regularTypeFace);
        hintTextView.setTypeface(mediumTypeFace);
        dateEdit.setTypeface(regularTypeFace);
    }

    /**
     * Sets the text colors for various TextViews based on the current theme.
     */
    private void setTextColors() {
        int titleColor = getAttributeColor(getContext(), R.attr.colorTextPrimary);
        int titleNormalColor = getAttributeColor(getContext(), R.attr.colorBlackPrimaryText);

        smallTitleTextView.setTextColor(titleColor);
        bigTitleTextView.setTextColor(titleNormalColor);
        dateEdit.setTextColor(titleNormalColor);
    }

    /**
     * Initializes various components and sets up the initial state of the view.
     */
    private void initializeComponents() {
        input = findViewById(R.id.input);
        smallTitleTextView = findViewById(R.id.smallTitleTextView);
        bigTitleTextView = findViewById(R.id.bigTitleTextView);
        hintTextView = findViewById(R.id.hintTextView);
        datePickerLayout = findViewById(R.id.date_picker_layout);
        dateEdit = findViewById(R.id.dateEdit);
        hintContainer = findViewById(R.id.hintContainer);
        circularIcon = findViewById(R.id.smallTitleInformationIcon);
        bigRequiredIndicator = findViewById(R.id.bigRequiredIndicator);
        smallRequiredIndicator = findViewById(R.id.smallRequiredIndicator);

        input.setBackground(new RoundBackground(getContext(),
                getAttributeColor(getContext(), R.attr.roundBackgroundColor),
                getAttributeColor(getContext(), R.attr.roundStrokeColor),
                getContext().getResources().getDimensionPixelSize(R.dimen.round_corner_radius)));

        bigTitleTextView.setVisibility(VISIBLE);
        // required is still false here because setAttributes has not run yet, so the big indicator
        // starts hidden until the XML flag turns it on.
        setBigRequiredIndicatorVisibility(required);
        smallTitleTextView.setVisibility(INVISIBLE);
        setSmallRequiredIndicatorVisibility(false);
        dateEdit.setVisibility(INVISIBLE);

        // Tapping the large title enters edit mode even while the field is empty.
        bigTitleTextView.setOnClickListener(v -> showEditForEnterData());

        final Typeface regularTypeFace = ResourcesCompat.getFont(getContext(), R.font.regular);

        datePickerLayout.setBackground(
                new RoundBackground(getContext(), getAttributeColor(getContext(), R.attr.button_corner_background),
                        getAttributeColor(getContext(), R.attr.button_corner_stroke_color),
                        getResources().getDimensionPixelSize(R.dimen.round_corner_radius)));

        // The picker's choice goes through updateInputText, which sets the text and so follows the
        // same watcher path as typed input, including the listener call.
        datePickerLayout.setOnClickListener(v -> {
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

    /**
     * The year is not padded; month and day are padded to two digits. For example, 1403, 5 and 9
     * with "/" give "1403/05/09": ten characters, which the watcher then parses.
     */
    final void updateInputText(final PersianCalendar persianCalendar) {
        final String persianMonth = String.format("%02d", (persianCalendar.getPersianMonth()));
        final String persianDay = String.format("%02d", (persianCalendar.getPersianDay()));
        final String value = persianCalendar.getPersianYear() + DATE_SEPARATOR + persianMonth + DATE_SEPARATOR + persianDay;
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
                // More characters inserted than replaced means the user is adding text, so any
                // earlier deleting state no longer applies.
                if (count > before)
                    deletingState = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formatting and listener callbacks run before the view switches to edit mode.
                handleUXBusiness(s);
                handleVisibility(s);
            }
        });

        final DigitFormatter digitFormatter = new DigitFormatter(getContext(), dateEdit);
        dateEdit.addTextChangedListener(digitFormatter);
        // Setting the text to itself runs both watchers, DigitFormatter included, once over
        // whatever text is already present.
        dateEdit.setText(dateEdit.getText());
        dateEdit.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                deletingState = dateEdit.getText().length() != 0;
                // With the cursor at the start, the default delete has nothing before it to
                // remove. So a leading separator is stripped by hand and the cursor moves to index
                // 2: "/12" with the cursor at 0 becomes "12" with the cursor at 2. deletingState
                // is set first, so this change does not prepend the separator again.
                if (dateEdit.getSelectionEnd() == 0 && dateEdit.getText().length() > 1) {
                    if (dateEdit.getText().subSequence(0, 1).toString().equals(DATE_SEPARATOR)) {
                        dateEdit.setText(dateEdit.getText().subSequence(1, dateEdit.getText().length()));
                        dateEdit.setSelection(Math.min(2, dateEdit.getText().length()));
                    }
                }
            } else {
                deletingState = false;
            }
            // Returning false lets the key event continue to the EditText's own handling.
            return false;
        });
    }

    private void handleVisibility(Editable editable) {
        if (editable.length() > 0) {
            // Any non-empty text forces edit mode, so text set by setDisplayDate or the picker
            // also reveals the field.
            showEditForEnterData();
        }
    }

    private void showEditForEnterData() {
        hintContainer.setVisibility(VISIBLE);
        bigTitleTextView.setVisibility(INVISIBLE);
        setBigRequiredIndicatorVisibility(false);
        smallTitleTextView.setVisibility(VISIBLE);
        setSmallRequiredIndicatorVisibility(required);
        dateEdit.setVisibility(VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.showSoftInput(dateEdit, 0);
    }

    /**
     * Typed text grows leftward. At lengths 2 and 5 a separator is prepended and the cursor is put
     * at 0, so the next digits go in front. Typing 1, 2 gives "12", then "/12"; typing 0, 5 gives
     * "05/12", then "/05/12"; typing 1403 gives "1403/05/12". The nested setText re-enters here at
     * length 3 or 6, so nothing is prepended twice.
     */
    private void handleUXBusiness(Editable s) {
        if (!deletingState) {
            if (s.length() == 2 && !dateEdit.getText().subSequence(0, 1).toString().equals(DATE_SEPARATOR)) {
                dateEdit.setText(String.format("%s%s", DATE_SEPARATOR, s));
                dateEdit.setSelection(0);
            }
            if (s.length() == 5 && !dateEdit.getText().subSequence(0, 1).toString().equals(DATE_SEPARATOR)) {
                dateEdit.setText(String.format("%s%s", DATE_SEPARATOR, s));
                dateEdit.setSelection(0);
            }
        }
        // Text holding a doubled separator, or three or more characters with no separator, is
        // emptied. That re-enters this method with empty text, and the listener receives
        // onDateCleared.
        if (dateEdit.getText().toString().contains(DATE_SEPARATOR + DATE_SEPARATOR))
            dateEdit.setText("");

        if (dateEdit.getText().toString().length() >= 3 && !dateEdit.getText().toString().contains(DATE_SEPARATOR)) {
            dateEdit.setText("");
        }

        // Only a ten-character value is parsed, at fixed offsets that assume a four-digit year.
        // "1403/05/12" gives year 1403, month 4 (Calendar months count from zero) and day 12.
        if (s.length() == 10) {
            com.renlelin.time.PersianCalendar persianCalendar = com.renlelin.time.PersianCalendar.newInstance();
            final String value = s.toString();

            boolean success = true;
            Date date = null;
            try {
                // An IllegalArgumentException from parsing or getTime marks the date invalid, and
                // date stays null.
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

            // The listener receives the parsed date, or null when parsing failed.
            if (onDateEnteredListener != null)
                onDateEnteredListener.onDateEntered(date);

            // A failed parse shows the invalid-date message as an error, which also sets hasError.
            // A successful one puts the configured hint back in normal colour.
            if (!success) {
                updateHint(getContext().getString(R.string.persian_date_input_invalid_date), 0);
            } else {
                updateHint(hintText, 1);
            }
        } else {
            // Any other length is incomplete. Empty or whitespace-only text reports onDateCleared;
            // partial text reports onDateEntered(null), so the listener never keeps a stale date.
            updateHint(hintText, 1);
            if (s.toString().trim().isEmpty()) {
                if (onDateEnteredListener != null)
                    onDateEnteredListener.onDateCleared();
            } else {
                if (onDateEnteredListener != null)
                    onDateEnteredListener.onDateEntered(null);
            }
        }
    }

    /**
     * Type 0 is an error, shown in the error colour; any other type uses medium grey. A null or
     * empty hint hides the text and icon but leaves hintContainer as it was.
     */
    private void updateHint(String hint, int type) {
        hasError = type == 0 && !TextUtils.isEmpty(hint);
        if (hint == null || hint.isEmpty()) {
            hintTextView.setVisibility(GONE);
            circularIcon.setVisibility(GONE);
        } else {
            hintContainer.setVisibility(VISIBLE);
            hintTextView.setVisibility(VISIBLE);
            circularIcon.setVisibility(VISIBLE);
            int colorRes = getAttributeColor(getContext(), R.attr.mediumGreyText);
            if (type == 0) {
                colorRes = getAttributeColor(getContext(), R.attr.textColorError);
            }

            if (hintTextView != null) {
                hintTextView.setText(hint);
                hintTextView.setTextColor(colorRes);
            }

            if (circularIcon != null) {
                Drawable circleDrawable = new CircleBackgroundBorderLess(
                        getAttributeColor(getContext(), R.attr.mediumGreyText));
                // SRC_IN repaints the circle in the same colour as the hint text while keeping its
                // shape.
                circleDrawable.setColorFilter(new PorterDuffColorFilter(colorRes, PorterDuff.Mode.SRC_IN));
                circularIcon.setBackground(circleDrawable);
            }
        }
    }

    public boolean hasError() {
        return hasError;
    }

    public void setError(String hint) {
        updateHint(hint, 0);
    }

    public void removeError() {
        // An empty error-type hint clears hasError and hides the hint line. The configured hint
        // returns only on the next text change.
        updateHint("", 0);
    }

    public Long getSelectedDate() {
        final String dateString = dateEdit.getText().toString();
        final Date date = DateUtils.parse(dateString, DateUtils.FARSI_LOCALE);
        // Gives epoch milliseconds, or null when DateUtils.parse yields no date for the current
        // text.
        return date == null ? null : date.getTime();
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
        // Disabling the typing field, the picker button and the title stops each of them from
        // reacting to input.
        dateEdit.setEnabled(enabled);
        datePickerLayout.setEnabled(enabled);
        bigTitleTextView.setEnabled(enabled);
    }

    public void setDisplayDate(Long date) {
        // Stores the value as the picker's starting date and writes its formatted text. The
        // listener is therefore notified just as it is for typed input.
        initDate = new PersianCalendar(date);
        updateInputText(initDate);
    }

    public void setSmallTitle(String title) {
        smallTitleTextView.setText(title);
    }

    public void setBigTitle(String title) {
        bigTitleTextView.setText(title);
    }

    public void setBigTitleColor(@ColorRes int colorRes) {
        // Takes a colour resource ID, which is resolved to a colour here.
        bigTitleTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setOnDateEnteredListener(OnDateEnteredListener onDateEnteredListener) {
        this.onDateEnteredListener = onDateEnteredListener;
    }

    /**
     * onDateEntered receives a Date for a complete, parsable entry and null for partial or invalid
     * text. onDateCleared fires when the text becomes empty.
     */
    public interface OnDateEnteredListener {
        void onDateEntered(Date date);

        void onDateCleared();
    }
}
