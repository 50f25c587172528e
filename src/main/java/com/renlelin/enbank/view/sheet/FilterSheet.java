package com.renlelin.enbank.view.sheet;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * Sheet of list filters. Closing it without applying (back or swipe) counts as the cancel
 * button.
 */
public abstract class FilterSheet extends Sheet {

    protected void onFilterCancelButtonClicked() {
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        onFilterCancelButtonClicked();
    }
}
