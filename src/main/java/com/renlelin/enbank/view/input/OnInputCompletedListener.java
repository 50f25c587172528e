/*
 * Callback for finished input, given the view and its text.
 */
package com.renlelin.enbank.view.input;

import android.view.View;

public interface OnInputCompletedListener {
    void onInputCompleted(View input, String text);
}
