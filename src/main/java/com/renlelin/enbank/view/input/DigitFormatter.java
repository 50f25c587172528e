/*
 * Rewrites the edited text in place after every change, turning each ASCII digit into the matching
 * Persian digit. Other characters are left alone, and the constructors keep no state.
 */
package com.renlelin.enbank.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Text watcher that shows every ASCII digit of the text as a Persian digit.
 */
public class DigitFormatter implements TextWatcher {

    public DigitFormatter(Context context) {
    }

    public DigitFormatter(Context context, TextView view) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The offset from '0' is added to U+06F0, so '5' becomes U+06F5. The replacement is
            // one character long, so the length and the loop index stay valid.
            if (c >= '0' && c <= '9') s.replace(i, i + 1, String.valueOf((char) ('\u06F0' + c - '0')));
        }
    }
}
