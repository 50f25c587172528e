/*
 * Paints the wrapped background drawable, if there is one, and then a 1dp translucent black line
 * across its bottom edge, so the line always lies on top of the background.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Draws an optional background with a thin divider line along the bottom edge, e.g. under tabs.
 */
public class BottomDividerDrawable extends SimpleDrawable {
    private final Drawable mBackground;
    private final float mHeight;

    public BottomDividerDrawable(Context context) {
        this(context, null);
    }

    public BottomDividerDrawable(Context context, Drawable background) {
        mBackground = background;
        // One density unit in pixels gives a 1dp line.
        mHeight = context.getResources().getDisplayMetrics().density;
        // An alpha of 0x1F over black is about 12% opacity.
        mPaint.setColor(0x1F000000);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The wrapped drawable has to follow these bounds, or it would draw at its own earlier or
        // empty bounds.
        if (mBackground != null) mBackground.setBounds(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mBackground != null) mBackground.draw(canvas);
        Rect b = getBounds();
        canvas.drawRect(b.left, b.bottom - mHeight, b.right, b.bottom, mPaint);
    }
}
