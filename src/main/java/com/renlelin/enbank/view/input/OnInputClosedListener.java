/*
 * Callback for an input being closed, given the input view.
 */
package com.renlelin.enbank.view.input;

import android.view.View;

public interface OnInputClosedListener {
    void onInputClosed(View input);
}
