/*
 * A GridLayoutManager whose isLayoutRTL override places cells left to right even when the layout
 * direction is right-to-left.
 */
package com.renlelin.enbank.ui.pin.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Uses GridLayoutManager's default vertical orientation.
     */
    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    protected boolean isLayoutRTL() {
        return false; // RtlGridLayoutManager is always LTR
    }
}
