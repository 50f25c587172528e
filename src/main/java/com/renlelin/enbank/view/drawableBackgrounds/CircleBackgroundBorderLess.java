/*
 * Paints one filled circle centred in its bounds, with a diameter equal to the shorter side; alpha
 * and colour filter go to its single paint.
 */
package com.renlelin.enbank.view.drawableBackgrounds;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Filled circle of one colour in the middle of the bounds, with no outline.
 */
public class CircleBackgroundBorderLess extends Drawable {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleBackgroundBorderLess(@ColorInt int backgroundColor) {
        backgroundPaint.setColor(backgroundColor);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        // For 100 by 60 bounds the radius is 30, so the circle touches the top and bottom and
        // leaves space at the sides.
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, backgroundPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Unlike setColorFilter, this does not invalidate, so the change shows on the next redraw.
        backgroundPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Pixels outside the circle stay unpainted, so the drawable can't be reported as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
