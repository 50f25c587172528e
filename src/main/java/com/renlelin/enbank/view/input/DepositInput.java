/*
 * Checks a deposit number typed into a validable text input. The field is valid only when its
 * trimmed text matches a digit-group pattern.
 */
package com.renlelin.enbank.view.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Input of a deposit (account) number: digits in groups separated by '.', '-' or '/'.
 */
public class DepositInput extends ValidableTextBasedInput {

    public DepositInput(Context context) {
        super(context);
    }

    public DepositInput(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DepositInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isValid() {
        // Each group is one or more ASCII or Persian digits, with a single '.', '-' or '/' between
        // groups. So "123-456.7" passes, while "12--3", "-12" and an empty field fail.
        return getText().toString().trim().matches("[0-9\\u06F0-\\u06F9]+([.\\-/][0-9\\u06F0-\\u06F9]+)*");
    }
}
