package com.renlelin.enbank.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a date typed into the edit in the form yyyy/mm/dd: only digits are kept and the slashes
 * are put in as the digits are typed.
 */
public class MaskTextWatcher implements TextWatcher {
    private static final String MASK = "####/##/##";
    private final EditText mEdit;
    private boolean mFormatting;

    public MaskTextWatcher(Context context, EditText edit) {
        mEdit = edit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) return;
        mFormatting = true;
        StringBuilder out = new StringBuilder();
        int m = 0;
        for (int i = 0; i < s.length() && m < MASK.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isDigit(c)) continue;
            if (MASK.charAt(m) == '/') out.append(MASK.charAt(m++));
            out.append(c);
            m++;
        }
        if (!out.toString().equals(s.toString())) {
            s.replace(0, s.length(), out);
            mEdit.setSelection(s.length());
        }
        mFormatting = false;
    }
}
