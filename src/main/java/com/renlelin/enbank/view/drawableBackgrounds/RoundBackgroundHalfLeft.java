/*
 * Fills a rectangle in one colour, rounding only the two left corners while the right side keeps
 * square corners. onBoundsChange traces the path and keeps it for draw, which clips to it and
 * fills it. Bounds must therefore be set before drawing shows anything.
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

public class RoundBackgroundHalfLeft extends Drawable {

    private float cornerRadius;
    private Paint backgroundPaint;

    private Path path = new Path();
    private RectF cornerRect = new RectF();

    public RoundBackgroundHalfLeft(@ColorInt int backgroundColor, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();
        // The path begins one radius in from the left edge so that the top-left arc, added last,
        // ends exactly here.
        path.moveTo(bounds.left + cornerRadius, bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        path.lineTo(bounds.left + cornerRadius, bounds.bottom);
        // Bottom-left box, spanning from bottom - 2 × cornerRadius to bottom. With bounds
        // (0,0,200,100) and radius 20 it is (0,60,40,100), and the arc sweeps from (20,100) at 90°
        // to (0,80).
        cornerRect.set(bounds.left + cornerRadius - cornerRadius, bounds.bottom - 2f * cornerRadius, bounds.left + cornerRadius + cornerRadius, bounds.bottom);
        path.arcTo(cornerRect, 90f, 90f);
        path.lineTo(bounds.left + cornerRadius - cornerRadius, bounds.top + cornerRadius);
        // Top-left box (left, top, left + 2 × cornerRadius, top + 2 × cornerRadius). The arc from
        // 180° brings the path back to its start point.
        cornerRect.set(bounds.left + cornerRadius - cornerRadius, bounds.top + cornerRadius - cornerRadius, bounds.left + cornerRadius + cornerRadius, bounds.top + cornerRadius + cornerRadius);
        path.arcTo(cornerRect, 180f, 90f);
        path.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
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
