package com.renlelin.enbank.util;

import android.content.Context;
import android.text.Editable;

/**
 * Keeps a card number field as up to 16 ASCII digits in groups of four joined by "-".
 */
public class PanInputFormatter extends SimpleTextWatcher {

    private boolean mFormatting;

    public PanInputFormatter(Context context) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting) {
            return;
        }
        mFormatting = true;
        String digits = Utils.toEnglishNumber(s.toString()).replaceAll("[^0-9]", "");
        if (digits.length() > 16) {
            digits = digits.substring(0, 16);
        }
        String formatted = Utils.formatPan(digits, "-");
        if (!formatted.equals(s.toString())) {
            s.replace(0, s.length(), formatted);
        }
        mFormatting = false;
    }
}
