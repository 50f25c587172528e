/*
 * Wraps a drawable and clips its drawing to a rounded rectangle matching the bounds. The clip path
 * is rebuilt on each bounds change and applied around every draw.
 */
package com.renlelin.enbank.view.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

import androidx.annotation.NonNull;

/**
 * Draws another drawable clipped to a rectangle with the given corner radii (top-left, top-right,
 * bottom-right, bottom-left, in pixels).
 */
public class RoundedBackgroundDrawable extends DrawableWrapper {
    private final float[] mRadii;
    private final Path mClip = new Path();

    public RoundedBackgroundDrawable(Drawable drawable, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        super(drawable);
        // Path.addRoundRect takes an x and a y radius per corner, clockwise from top-left, so each
        // value appears twice to give circular corners.
        mRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Until bounds are set the path is empty, and clipping to it hides all drawing.
        mClip.reset();
        mClip.addRoundRect(new RectF(bounds), mRadii, Path.Direction.CW);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // save and restore keep the clip from affecting whatever the canvas draws next.
        canvas.save();
        canvas.clipPath(mClip);
        super.draw(canvas);
        canvas.restore();
    }
}
