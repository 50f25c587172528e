/*
 * Keeps the index of the front child and shows only that child. The others stay INVISIBLE, so they
 * still take part in measuring. switchForward and switchBack move the index by one and animate:
 * the old child slides one width out and fades, and the new one slides in from the opposite side,
 * mirrored in right-to-left layouts. Measuring gives every child the same exact width, and layout
 * places each child by the vertical ratio.
 */
package com.renlelin.enbank.view.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Stack of children of which one, the front child, shows at a time; switching forward or back
 * slides to the next or previous child. Children are laid out full width less the horizontal
 * padding, at a vertical position given as a ratio of the free height (0 top, 1 bottom).
 */
public class ViewSwitcher extends ViewGroup {
    /**
     * Starts at 0, so the first child added is the one that shows.
     */
    private int mFrontChildIndex;
    private float mVerticalPositionRatio = 0.5f;
    private int mHorizontalPadding;

    public ViewSwitcher(Context context) {
        this(context, null);
    }

    public ViewSwitcher(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFrontChildIndex() {
        return mFrontChildIndex;
    }

    public void setFrontChildIndex(int index) {
        // There is no range check: an index outside the children leaves every child INVISIBLE.
        mFrontChildIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cancelling skips any pending end action, so the resets below take over its job of
            // restoring translation and alpha.
            child.animate().cancel();
            child.setTranslationX(0);
            child.setAlpha(1);
            child.setVisibility(i == index ? VISIBLE : INVISIBLE);
        }
    }

    public void switchForward() {
        switchTo(mFrontChildIndex + 1, 1);
    }

    public void switchBack() {
        switchTo(mFrontChildIndex - 1, -1);
    }

    private void switchTo(int index, int direction) {
        // Targets out of range are ignored, so switchForward on the last child or switchBack on
        // the first does nothing.
        if (index < 0 || index >= getChildCount()) return;
        // The old index can be out of range after a bad setFrontChildIndex. In that case only the
        // new child animates.
        View old = mFrontChildIndex >= 0 && mFrontChildIndex < getChildCount() ? getChildAt(mFrontChildIndex) : null;
        View next = getChildAt(index);
        // This hides the old child and resets both views, so the old one is made visible again
        // below to play its exit.
        setFrontChildIndex(index);
        // Going forward in left-to-right with width 400, the old child slides to -400 and the next
        // enters from 400. Right-to-left flips both signs.
        float distance = getWidth() * (getLayoutDirection() == LAYOUT_DIRECTION_RTL ? -direction : direction);
        if (old != null) {
            old.setVisibility(VISIBLE);
            old.animate().translationX(-distance).alpha(0).withEndAction(() -> {
                // The end action can run after another switch has happened, so it hides the old
                // child only if it is no longer in front. It then resets the child so a later
                // switch starts clean.
                if (getChildAt(mFrontChildIndex) != old) old.setVisibility(INVISIBLE);
                old.setTranslationX(0);
                old.setAlpha(1);
            });
        }
        next.setTranslationX(distance);
        next.animate().translationX(0);
    }

    public void setChildVerticalPositionRatio(float ratio) {
        mVerticalPositionRatio = ratio;
        requestLayout();
    }

    public void setChildHorizontalPadding(int padding) {
        mHorizontalPadding = padding;
        requestLayout();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a child added at the front index shows, so inflating several children leaves one
        // visible.
        child.setVisibility(indexOfChild(child) == mFrontChildIndex ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Every child gets the same exact width: 360 wide with 8 padding on each side and
        // mHorizontalPadding 16 gives 360-16-32 = 312.
        int childWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight() - 2 * mHorizontalPadding);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // resolveSize keeps an exact or at-most height from the parent, and otherwise uses the
        // tallest child plus padding.
        setMeasuredDimension(width, resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft() + mHorizontalPadding;
        int free = b - t - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With free height 300, a child of 100 and ratio 0.5, the top is paddingTop + 100. A
            // child taller than the free height sits at the top padding.
            int top = getPaddingTop() + (int) (Math.max(0, free - child.getMeasuredHeight()) * mVerticalPositionRatio);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
