/*
 * Draws the filled circle of the parent class, then a stroked circle of the border colour on top
 * of it.
 */
package com.renlelin.enbank.view.drawableBackgrounds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Filled circle with a one-dp outline of a second colour.
 */
public class CircleBackground extends CircleBackgroundBorderLess {
    /**
     * The parent's setAlpha and setColorFilter act only on the fill, not on this paint.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleBackground(Context context, @ColorInt int backgroundColor, @ColorInt int borderColor) {
        super(backgroundColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        // One dp in pixels, so the outline is 1dp wide.
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(borderColor);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        Rect b = getBounds();
        // A stroke is centred on its path, so the radius is cut by half the stroke width to keep
        // the outline inside the bounds. For example, 48px bounds at density 2 give radius 23,
        // with the stroke spanning 22 to 24.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f - borderPaint.getStrokeWidth() / 2, borderPaint);
    }
}
