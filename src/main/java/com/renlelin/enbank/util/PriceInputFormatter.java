package com.renlelin.enbank.util;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

/**
 * Keeps an amount field as ASCII digits grouped by thousands with commas, and tells the listener
 * the plain digits after each change.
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
        String digits = Utils.toEnglishNumber(s.toString()).replaceAll("[^0-9]", "");
        String grouped = Utils.addThousandSeparator(digits);
        if (!grouped.equals(s.toString())) {
            s.replace(0, s.length(), grouped);
            mEditText.setSelection(s.length());
        }
        mFormatting = false;
        if (mListener != null) {
            mListener.onInputChanged(digits);
        }
    }

    public interface OnInputChangedListener {
        void onInputChanged(String input);
    }
}
