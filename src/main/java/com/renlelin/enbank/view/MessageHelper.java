package com.renlelin.enbank.view;

import android.view.View;

/**
 * Shows a short message at the bottom of the screen of the given view.
 */
public class MessageHelper {

    public static void showMessage(View view, int resId) {
        showMessage(view, resId, false);
    }

    public static void showMessage(View view, int resId, boolean isError) {
        showMessage(view, view.getResources().getString(resId), isError);
    }

    public static void showMessage(View view, CharSequence message, boolean isError) {
        if (isError) ENSnack.showFailure(view, message, true);
        else ENSnack.showSuccess(view, message);
    }
}
