/*
 * Fills a rectangle in one colour, rounding only its two bottom corners and leaving the top ones
 * square. onBoundsChange rebuilds the shape into a shared Path whenever the bounds change. draw
 * clips the canvas to that path and fills it.
 */
package com.renlelin.enbank.view.drawableBackgrounds;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundBackgroundHalfBottom extends Drawable {

    private float cornerRadius;
    private Paint backgroundPaint;

    private Path path = new Path();
    private RectF cornerRect = new RectF();

    public RoundBackgroundHalfBottom(@ColorInt int backgroundColor, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();
        // Starting at the exact top-left corner, with no inset, is what keeps the top corners
        // square.
        path.moveTo(bounds.left, bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom - cornerRadius);
        // Bottom-right box. With bounds (0,0,200,100) and radius 20 it is (160,60,200,100), and
        // the arc runs clockwise from (200,80) at 0° to (180,100).
        cornerRect.set(bounds.right - 2f * cornerRadius, bounds.bottom - cornerRadius - cornerRadius, bounds.right, bounds.bottom - cornerRadius + cornerRadius);
        path.arcTo(cornerRect, 0f, 90f);
        path.lineTo(bounds.left + cornerRadius, bounds.bottom - cornerRadius + cornerRadius);
        cornerRect.set(bounds.left + cornerRadius - cornerRadius, bounds.bottom - cornerRadius + cornerRadius - 2f * cornerRadius, bounds.left + cornerRadius + cornerRadius, bounds.bottom - cornerRadius + cornerRadius);
        path.arcTo(cornerRect, 90f, 90f);
        // The path goes straight up the left side to the start point, so close() has no gap left
        // to join.
        path.lineTo(bounds.left + cornerRadius - cornerRadius, bounds.top);
        path.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // save and restore bracket the clip so that it applies only to this fill.
        canvas.save();
        canvas.clipPath(path);
        canvas.drawPath(path, backgroundPaint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
