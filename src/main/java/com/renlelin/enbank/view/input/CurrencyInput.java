/*
 * Number input whose watcher rewrites the text after every change as its digits grouped in threes
 * with commas; getCurrency strips the text back to digits.
 */
package com.renlelin.enbank.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * Amount input that groups the digits by thousands as they are typed; getCurrency gives the
 * plain digits.
 */
public class CurrencyInput extends TextInput {

    public CurrencyInput(Context context) {
        this(context, null);
    }

    public CurrencyInput(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurrencyInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            private boolean mFormatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replacing the text fires this watcher again; the flag makes that nested call
                // return at once.
                if (mFormatting) return;
                mFormatting = true;
                String digits = digitsOf(s);
                StringBuilder grouped = new StringBuilder(digits);
                // Inserting from the right keeps the earlier indices valid: 1234567 gets a comma
                // at index 4, then at index 1, giving 1,234,567.
                for (int i = digits.length() - 3; i > 0; i -= 3) grouped.insert(i, ',');
                // Text that is already grouped is left alone, so no extra edit happens.
                if (!grouped.toString().equals(s.toString())) s.replace(0, s.length(), grouped);
                mFormatting = false;
            }
        });
    }

    private static String digitsOf(CharSequence text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
            if (Character.isDigit(text.charAt(i))) digits.append(Character.getNumericValue(text.charAt(i)));
        return digits.toString();
    }

    /**
     * The amount as plain ASCII digits, empty when nothing is entered.
     */
    public String getCurrency() {
        return digitsOf(getText());
    }
}
