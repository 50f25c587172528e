/*
 * Shows a bare indeterminate ProgressBar as a dialog with no title and a transparent window.
 * noMessageSpinner is the factory, and it makes the dialog non-cancelable.
 */
package com.renlelin.enbank.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Modal, non-cancelable spinner shown over the screen during a blocking operation.
 */
public class LoadingDialog extends DialogFragment {

    public static LoadingDialog noMessageSpinner() {
        LoadingDialog dialog = new LoadingDialog();
        // On a DialogFragment this blocks both the back key and touches outside the dialog.
        dialog.setCancelable(false);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireContext());
        // Window features must be requested before setContentView, or the request throws.
        dialog.supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        ProgressBar progress = new ProgressBar(requireContext());
        progress.setIndeterminate(true);
        dialog.setContentView(progress);
        // A transparent window background leaves only the spinner visible, with no dialog card
        // behind it.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
