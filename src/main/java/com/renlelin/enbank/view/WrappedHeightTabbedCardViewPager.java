package com.renlelin.enbank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager as high as the page at a given position (reMeasureCurrentPage), so it can sit in a
 * scrolling card with tabs above it.
 */
public class WrappedHeightTabbedCardViewPager extends ViewPager {
    private int mMeasuredPosition;

    public WrappedHeightTabbedCardViewPager(Context context) {
        super(context);
    }

    public WrappedHeightTabbedCardViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void reMeasureCurrentPage(int position) {
        mMeasuredPosition = position;
        requestLayout();
    }

    /**
     * A page sits at x = position * width once laid out; before that, the tallest page counts.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0, width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).isDecor) continue;
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (width > 0 && child.getLeft() == mMeasuredPosition * width) {
                height = child.getMeasuredHeight();
                break;
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        if (height > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
