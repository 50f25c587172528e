/*
 * Adds a small red dot to a LoadingButton, pinned to its top end corner and hidden at first;
 * showBadge switches it between visible and gone, and everything else is inherited.
 */
package com.renlelin.enbank.view.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.renlelin.enbank.view.drawableBackgrounds.CircleBackgroundBorderLess;

/**
 * Button that opens a filter; a dot in its corner tells that a filter is applied.
 */
public class FilterButton extends LoadingButton {
    private final View mBadge;

    public FilterButton(Context context) {
        this(context, null);
    }

    public FilterButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dot is 8dp square and inset by half its size, 4dp, from the corner.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        mBadge = new View(context);
        mBadge.setBackground(new CircleBackgroundBorderLess(Color.RED));
        mBadge.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
        lp.setMargins(size / 2, size / 2, size / 2, size / 2);
        // It is added after the button and the spinner, so it is drawn on top of them.
        addView(mBadge, lp);
    }

    public void showBadge(boolean show) {
        mBadge.setVisibility(show ? VISIBLE : GONE);
    }
}
