/*
 * Sends every public method to show. show builds a Material Snackbar, replaces its background with
 * a ShadowDrawable strip in the success or failure colour, and lets the message run to five white
 * lines. It can also attach a dismissal callback. Success and showSnack messages use the success
 * colour. Success uses the long duration unless one is passed, and failure picks long or short
 * from its flag.
 */
package com.renlelin.enbank.view;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.renlelin.enbank.R;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

/**
 * Snackbar-style messages: green for success, red for failure, on a shadowed strip.
 */
public class ENSnack {

    public static void showSuccess(View view, int resId) {
        showSuccess(view, view.getResources().getString(resId));
    }

    public static void showSuccess(View view, CharSequence message) {
        show(view, message, Snackbar.LENGTH_LONG, R.color.ensnack_success, null);
    }

    /**
     * The millisecond count is passed straight through as the Snackbar duration, which accepts a
     * positive custom length besides its LENGTH constants.
     */
    public static void showSuccess(View view, CharSequence message, int durationMillis) {
        show(view, message, durationMillis, R.color.ensnack_success, null);
    }

    public static void showFailure(View view, int resId, boolean longDuration) {
        showFailure(view, view.getResources().getString(resId), longDuration);
    }

    public static void showFailure(View view, CharSequence message, boolean longDuration) {
        show(view, message, longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT, R.color.ensnack_failure, null);
    }

    /**
     * A success message; onDismissed runs once the snack has gone.
     */
    public static void showSnack(View view, int duration, int resId, Runnable onDismissed) {
        showSnack(view, duration, view.getResources().getString(resId), onDismissed);
    }

    public static void showSnack(View view, int duration, CharSequence message, Runnable onDismissed) {
        show(view, message, duration, R.color.ensnack_success, onDismissed);
    }

    private static void show(View view, CharSequence message, int duration, int colorRes, Runnable onDismissed) {
        // With a null view or message nothing is shown, and onDismissed never runs.
        if (view == null || message == null) return;
        Snackbar snackbar = Snackbar.make(view, message, duration);
        View snackView = snackbar.getView();
        snackView.setBackground(ShadowDrawable.getENSnack(view.getContext(), ContextCompat.getColor(view.getContext(), colorRes)));
        // Material's own id for the Snackbar's message text.
        TextView text = snackView.findViewById(com.google.android.material.R.id.snackbar_text);
        text.setMaxLines(5);
        text.setTextColor(ContextCompat.getColor(view.getContext(), android.R.color.white));
        if (onDismissed != null)
            snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    onDismissed.run();
                }
            });
        snackbar.show();
    }
}
