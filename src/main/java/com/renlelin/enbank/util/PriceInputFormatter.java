/*
 * Strips an amount field down to ASCII digits on every edit and passes those digits to an optional
 * listener. A guard flag stops the rewrite from recursing, since replacing the text fires
 * afterTextChanged again.
 */
package com.renlelin.enbank.util;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps an amount field as plain ASCII digits (its callers parse the text with Long.valueOf), and
 * tells the listener the digits after each change.
 */
public class PriceInputFormatter extends SimpleTextWatcher {

    private final EditText mEditText;
    private final OnInputChangedListener mListener;
    private boolean mFormatting;

    public PriceInputFormatter(Context context, EditText editText) {
        this(context, editText, null);
    }

    public PriceInputFormatter(Context context, EditText editText, OnInputChangedListener listener) {
        mEditText = editText;
        mListener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        mFormatting = true;
        // Persian and Arabic-Indic digits become ASCII and every other character is dropped, e.g.
        // "1,250" gives "1250"; an empty field gives "".
        String digits = Utils.toEnglishNumber(s.toString()).replaceAll("[^0-9]", "");
        if (!digits.equals(s.toString())) {
            s.replace(0, s.length(), digits);
            // The cursor moves to the end because the rewritten text may be shorter than before.
            mEditText.setSelection(s.length());
        }
        mFormatting = false;
        // The listener runs once per edit, after the flag is cleared, and gets the digits even
        // when the text was already clean.
        if (mListener != null) {
            mListener.onInputChanged(digits);
        }
    }

    public interface OnInputChangedListener {
        void onInputChanged(String input);
    }
}
