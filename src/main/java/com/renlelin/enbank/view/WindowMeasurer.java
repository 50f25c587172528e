package com.renlelin.enbank.view;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;

/**
 * Invisible view added to each activity's content that records the system bar insets, so code
 * can keep content clear of the status and navigation bars.
 */
public class WindowMeasurer extends View {
    private static int sStatusBarHeight = StatusBarUtils.getStatusBarHeight();
    private static int sBottomMargin;

    public WindowMeasurer(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        sStatusBarHeight = insets.getSystemWindowInsetTop();
        sBottomMargin = insets.getSystemWindowInsetBottom();
        return insets;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public static int getStatusBarHeight() {
        return sStatusBarHeight;
    }

    public static int getBottomMargin() {
        return sBottomMargin;
    }
}
