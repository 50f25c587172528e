/*
 * Grid layout manager whose items keep a left-to-right order regardless of the view's layout
 * direction.
 */
package com.renlelin.enbank.ui.pin.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class PinGridLayoutManager extends GridLayoutManager {

    public PinGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public PinGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Forcing false stops right-to-left locales from mirroring the span order.
     */
    @Override
    protected boolean isLayoutRTL() {
        return false;
    }
}
