package com.renlelin.enbank.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher with empty methods, so users override only what they need.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
