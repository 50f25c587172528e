/*
 * Fills a rectangle in one colour, rounding only its two top corners while the bottom corners stay
 * square. onBoundsChange rebuilds a reused Path when the bounds change, and draw clips to it and
 * fills it. That path is the only state the two methods share.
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

public class RoundBackgroundHalfTop extends Drawable {

    private float cornerRadius;
    private Paint backgroundPaint;

    private Path path = new Path();
    private RectF cornerRect = new RectF();

    public RoundBackgroundHalfTop(@ColorInt int backgroundColor, float cornerRadius) {
        this.cornerRadius = cornerRadius;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        path.reset();
        path.moveTo(bounds.left + cornerRadius, bounds.top);
        path.lineTo(bounds.right - cornerRadius, bounds.top);
        // Top-right box. With bounds (0,0,200,100) and radius 20 it is (160,0,200,40), and the arc
        // goes from (180,0) at 270° to (200,20).
        cornerRect.set(bounds.right - cornerRadius - cornerRadius, bounds.top, bounds.right - cornerRadius + cornerRadius, bounds.top + 2f * cornerRadius);
        path.arcTo(cornerRect, 270f, 90f);
        // The path runs down the full right side to the bottom, then across and up the left side
        // with no insets, which gives the square bottom corners.
        path.lineTo(bounds.right - cornerRadius + cornerRadius, bounds.bottom);
        path.lineTo(bounds.left, bounds.bottom);
        path.lineTo(bounds.left, bounds.top + cornerRadius);
        // Top-left box. Its 180° start point (left, top + cornerRadius) is where the previous line
        // ended, so arcTo adds no joining segment.
        cornerRect.set(bounds.left, bounds.top + cornerRadius - cornerRadius, bounds.left + 2f * cornerRadius, bounds.top + cornerRadius + cornerRadius);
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
