/*
 * Provides a compound input for a short Persian date, either typed as a two-digit year, month and
 * day joined by a separator or chosen from a picker dialog. Construction inflates the layout,
 * finds views, styles them, reads XML attributes and then attaches watchers, in that order because
 * each later step uses views found earlier. On every text change the watcher adjusts separators
 * and shows the input. Once the text reaches eight characters, the watcher parses and validates it
 * and reports the result through showMessage, which also sets the flag read by isValid. The
 * deleting flag, shared by the key listener, the watcher and formatInput, stops separator
 * insertion while the user erases text.
 */
package com.renlelin.enbank.ui.component;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.renlelin.calendar.DateParser;
import com.renlelin.calendar.PersianCalendar;
import com.renlelin.enbank.R;
import com.renlelin.enbank.StyleableAttrs;
import com.renlelin.enbank.view.input.MaskTextWatcher;

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class PersianDateInput extends LinearLayout {
    private EditText editDate;
    private TextView smallTitle, bigTitle, hint;
    private String hintText;
    /**
     * This is the default separator, and an XML attribute can replace it. formatInput reads digits
     * at fixed positions 0-1, 3-4 and 6-7, which assumes a one-character separator.
     */
    private String separator = "/";
    /**
     * True while the user erases with the delete key; onKey sets it, and onTextChanged clears it
     * when characters are added.
     */
    private boolean deleting = false;
    private ImageView datePickImage;

    /**
     * Holds the result of the last showMessage call and stays false until some message has been
     * shown.
     */
    private boolean valid;

    /**
     * When set, a complete date later than the current moment is reported as an error.
     */
    private boolean dontAllowFutureDate;
    private ConstraintLayout hintContainer;
    private View violetCircle;

    public PersianDateInput(Context context) {
        super(context);
        initView(null, 0);
    }

    public PersianDateInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public PersianDateInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr);
    }

    public PersianDateInput(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Order matters: readAttributes writes the titles and may call showMessage, which needs the
     * hint and circle views found by findViews.
     */
    private void initView(AttributeSet attrs, int defStyleAttr) {
        inflate(getContext(), R.layout.persian_date_input, this);
        findViews();
        applyColors();
        applyFonts();
        readAttributes(attrs, defStyleAttr);
        setupListeners();
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.Styleable.PersianDateInput, defStyleAttr, 0);

        // Index 1 is the hint, index 0 the title shown in both title views, and index 2 the
        // separator. Without index 1, hintText stays null and later hint messages show no text.
        if (typedArray.hasValue(1)) {
            hintText = typedArray.getText(1).toString();
            showMessage(hintText, 1);

        }
        if (typedArray.hasValue(0)) {
            smallTitle.setText(typedArray.getText(0));
            bigTitle.setText(typedArray.getText(0));
        }

        if (typedArray.hasValue(2)) {
            separator = typedArray.getText(2).toString();
        }

        // The typed array must be recycled once it has been read.
        typedArray.recycle();
    }

    private void applyFonts() {
        Typeface bold = ResourcesCompat.getFont(getContext(), R.font.novin_bold);
        Typeface regular = ResourcesCompat.getFont(getContext(), R.font.novin_regular);

        smallTitle.setTypeface(regular);
        bigTitle.setTypeface(bold);
        hint.setTypeface(regular);
        editDate.setTypeface(bold);
    }

    private void applyColors() {

        smallTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.input_title_textcolor));

        bigTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.itemvalue_textcolor));
        editDate.setTextColor(ContextCompat.getColor(getContext(), R.color.itemvalue_textcolor));
    }

    private void findViews() {
        smallTitle = findViewById(R.id.small_title);
        bigTitle = findViewById(R.id.big_title);
        hint = findViewById(R.id.hint);
        datePickImage = findViewById(R.id.datePicImage);
        editDate = findViewById(R.id.edit_date);
        hintContainer = findViewById(R.id.hint_container);
        violetCircle = findViewById(R.id.violet_circle);

        // The field starts collapsed, with only the big title visible. A tap on it or incoming
        // text makes showInput swap to the small title and the edit box.
        bigTitle.setVisibility(View.VISIBLE);
        smallTitle.setVisibility(View.INVISIBLE);
        editDate.setVisibility(View.INVISIBLE);

        bigTitle.setOnClickListener(this::onTitleClicked);
        Typeface bold = ResourcesCompat.getFont(getContext(), R.font.novin_bold);
        // The bold font is loaded once here and reused for the picker dialog each time it opens.
        datePickImage.setOnClickListener(view -> showDatePicker(bold, view));
    }

    private void onTitleClicked(View v) {
        showInput();
    }

    private void showDatePicker(Typeface bold, View view) {
        String todayString = getContext().getString(R.string.today);
        new PersianDatePickerDialog(getContext())
                .setTodayButton(todayString)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(bold)
                .setBackgroundColor(Color.WHITE)
                .setListener(new ir.hamsaa.persiandatepicker.Listener() {
                    @Override
                    public void onDateSelected(ir.hamsaa.persiandatepicker.util.PersianCalendar persianCalendar) {
                        // The picked date is written into the edit box, so it goes through the
                        // same watchers and validation as typed text.
                        PersianDateInput.this.onDatePicked(persianCalendar);
                    }

                    @Override
                    public void onDismissed() {

                    }
                }).show();
    }

    private void onDatePicked(ir.hamsaa.persiandatepicker.util.PersianCalendar persianCalendar) {
        String month = persianCalendar.getPersianMonth() < 10 ? "0" + persianCalendar.getPersianMonth() : "" + persianCalendar.getPersianMonth();
        // Every value is zero-padded to two digits. 1402, 7 and 5 give "02/07/05".
        int shortYear = persianCalendar.getPersianYear() % 100;
        String year = shortYear < 10 ? "0" + shortYear : "" + shortYear;
        String day = persianCalendar.getPersianDay() < 10 ? "0" + persianCalendar.getPersianDay() : "" + persianCalendar.getPersianDay();
        String date = year + separator + month + separator + day;
        editDate.setText(date);
        // setText re-runs the watchers, which validate the eight-character result. The cursor then
        // sits after the two year digits.
        editDate.setSelection(2);
    }

    private void setupListeners() {
        editDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // More characters inserted than removed means the user is typing, so separator
                // insertion is allowed again.
                if (count > before) {
                    deleting = false;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // formatInput may call setText, which re-enters this watcher before the hint
                // update below runs for the outer change.
                formatInput(s);

                updateHintVisibility(s);

            }
        });

        MaskTextWatcher maskTextWatcher = new MaskTextWatcher(getContext(), editDate);
        editDate.addTextChangedListener(maskTextWatcher);
        // Setting the current text again runs the newly added watchers on any initial content.
        editDate.setText(editDate.getText());

        editDate.setOnKeyListener(this::onKey);


    }

    private boolean onKey(View view, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_DEL) {
            // Delete on empty text leaves deleting false, since there is nothing to erase.
            deleting = !(editDate.getText().length() == 0);
            // Deleting at the start of the text drops a leading separator.
            if (editDate.getSelectionEnd() == 0 && editDate.getText().length() > 1 && editDate.getText().subSequence(0, 1).toString().equals(separator)) {
                editDate.setText(editDate.getText().subSequence(1, editDate.getText().length()));
                editDate.setSelection(Math.min(2, editDate.getText().length()));
            }
        } else deleting = false;

        // Returning false lets the edit box still handle the key normally.
        return false;
    }

    private void updateHintVisibility(Editable s) {
        if (s.length() > 0) {
            // Any non-empty text reveals the input and asks for the keyboard again, even when the
            // text came from the picker.
            showInput();
        } else {
            hintContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the hint row, swaps the big title for the small one, reveals and focuses the edit box,
     * and opens the soft keyboard.
     */
    private void showInput() {
        hintContainer.setVisibility(View.VISIBLE);
        bigTitle.setVisibility(View.INVISIBLE);
        smallTitle.setVisibility(View.VISIBLE);

        editDate.setVisibility(View.VISIBLE);
        editDate.requestFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editDate, 0);
    }


    private void formatInput(Editable s) {

        if (!deleting) {
            // When not deleting, a text of two or five characters gets a separator put in front
            // and the cursor moved to the start. The setText re-enters the watcher, which sees
            // length 3 or 6 and skips this step.
            if (s.length() == 2 && !editDate.getText().subSequence(0, 1).toString().equals(separator)) {
                editDate.setText(separator + s);
                editDate.setSelection(0);
            }

            if (s.length() == 5 && !editDate.getText().subSequence(0, 1).toString().equals(separator)) {
                editDate.setText(separator + s);
                editDate.setSelection(0);
            }
        }

        // Two separators in a row, or three or more characters with no separator, clear the whole
        // field.
        if (editDate.getText().toString().contains(separator + separator)) {
            editDate.setText("");
        }

        if (editDate.getText().toString().length() >= 3 && !editDate.getText().toString().contains(separator)) {
            editDate.setText("");
        }



        // Eight characters is the complete form, with the year at 0-1, the month at 3-4 and the
        // day at 6-7. The separator slots at 2 and 5 are left out of the digit check.
        if (s.length() == 8) {
            PersianCalendar persianCalendar = PersianCalendar.getInstance();
            String str = s.toString();
            if (!TextUtils.isDigitsOnly(str.substring(0, 2) + str.substring(3, 5) + str.substring(6))) {
                showMessage(getContext().getString(R.string.persian_date_input_error), 0);
                return;
            }
            // For example, "02/07/05" gives year 2, which becomes 1402 below.
            int year = Integer.parseInt(str.substring(0, 2));


            // Two-digit years below 50 belong to the 1400s, the rest to the 1300s.
            if (year < 50) {
                year = year + 1400;
            } else {
                year = year + 1300;
            }

            // Calendar months are zero-based, so "07" becomes 6.
            int month = Integer.parseInt(str.substring(3, 5)) - 1;
            int day = Integer.parseInt(str.substring(6));
            persianCalendar.set(Calendar.YEAR, year);
            persianCalendar.set(Calendar.MONTH, month);
            persianCalendar.set(Calendar.DAY_OF_MONTH, day);

            Date date = null;
            // An IllegalArgumentException from getTime marks the entered values as an invalid
            // date.
            boolean isFine = true;
            try {
                date = persianCalendar.getTime();
            } catch (IllegalArgumentException ex) {
                isFine = false;
            }

            Date now = new Date();

            if (!isFine) {
                showMessage(getContext().getString(R.string.persian_date_input_error), 0);
            } else if (dontAllowFutureDate && date.after(now)) {
                showMessage(getContext().getString(R.string.persian_date_input_futureerror), 0);
            } else {
                showMessage(hintText, 1);
            }

        } else {

            // Any length other than eight restores the hint as a non-error message, so a partial
            // date counts as valid.
            showMessage(hintText, 1);
        }
    }

    public void setDontAllowFutureDate(boolean dontAllowFutureDate) {
        this.dontAllowFutureDate = dontAllowFutureDate;
    }

    // Type 0 shows the message as an error; any other type shows it in the normal color.
    private void showMessage(String message, int type) {
        int color;

        switch (type) {
            case 0:
                color = ContextCompat.getColor(getContext(), R.color.input_error_textcolor);
                break;
            case 1:
            default:
                color = ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);

        }

        // An error with text gives false. clearError passes an empty error and gives true, and any
        // type-1 message gives true.
        valid = type != 0 || TextUtils.isEmpty(message);
        if (hint != null) {
            hint.setText(message);
            hint.setTextColor(color);
        }
        if (violetCircle != null) {
            final Drawable myDrawable = getContext().getResources().getDrawable(R.drawable.violet_circle);
            // The circle is tinted with the same color as the message text.
            myDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            violetCircle.setBackground(myDrawable);

        }

    }

    /**
     * Reflects only the last message shown, not a fresh check of the current text.
     */
    public boolean isValid() {
        return valid;
    }

    public void setError(String message) {
        showMessage(message, 0);
    }

    public void clearError() {
        // Although it uses the error type, the empty message blanks the hint and makes isValid
        // return true.
        showMessage("", 0);
    }

    /**
     * Prepends the century ("14" for two-digit years below 50, otherwise "13") to the entered
     * text and parses it with DateParser.DATE_FORMAT. Returns epoch
     * milliseconds, or null when parsing fails.
     */
    public Long getSelectedDate() {
        String text = editDate.getText().toString();
        // For "02/07/05" the prefix is "14", giving "1402/07/05". Text shorter than two
        // characters, or starting with a non-digit, gets "13".
        String century = text.length() >= 2 && TextUtils.isDigitsOnly(text.substring(0, 2)) && Integer.parseInt(text.substring(0, 2)) < 50 ? "14" : "13";
        String dateString = century + text;
        Date result = DateParser.parse(dateString, DateParser.DATE_FORMAT);
        if (result == null) return null;
        else return result.getTime();
    }
}
