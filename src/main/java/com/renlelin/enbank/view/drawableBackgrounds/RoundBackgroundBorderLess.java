/*
 * Fills a rectangle with four rounded corners in a single colour and draws no edge. onBoundsChange
 * traces the outline into a reused Path each time the bounds change. draw clips to that path and
 * fills it, so draw depends on the bounds having been set first.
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

public class RoundBackgroundBorderLess extends Drawable {

    /**
     * How far each corner is cut in, in bounds pixels. The four corner boxes stay apart only while
     * 2 × cornerRadius is no more than the width and the height.
     */
    private float cornerRadius;
    private Paint backgroundPaint;

    private Path path = new Path();
    /**
     * One box is reused for every corner. Each set() overwrites it just before the arcTo that
     * reads it, so the set/arcTo order must be kept.
     */
    private RectF cornerRect = new RectF();

    public RoundBackgroundBorderLess(@ColorInt int backgroundColor, float cornerRadius) {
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
        cornerRect.set(bounds.right - cornerRadius - cornerRadius, bounds.top, bounds.right - cornerRadius + cornerRadius, bounds.top + 2f * cornerRadius);
        path.arcTo(cornerRect, 270f, 90f);
        // The right edge ends at bottom - cornerRadius, which is where the bottom-right arc
        // starts: its 0° point, the rightmost point of the box.
        path.lineTo(bounds.right - cornerRadius + cornerRadius, bounds.bottom - cornerRadius);
        cornerRect.set(bounds.right - cornerRadius + cornerRadius - 2f * cornerRadius, bounds.bottom - cornerRadius - cornerRadius, bounds.right - cornerRadius + cornerRadius, bounds.bottom - cornerRadius + cornerRadius);
        path.arcTo(cornerRect, 0f, 90f);
        path.lineTo(bounds.left + cornerRadius, bounds.bottom - cornerRadius + cornerRadius);
        cornerRect.set(bounds.left + cornerRadius - cornerRadius, bounds.bottom - cornerRadius + cornerRadius - 2f * cornerRadius, bounds.left + cornerRadius + cornerRadius, bounds.bottom - cornerRadius + cornerRadius);
        path.arcTo(cornerRect, 90f, 90f);
        // The left edge climbs to top + cornerRadius. The last arc, from 180° to 270°, then
        // returns to the start (left + cornerRadius, top), and close() seals the outline.
        path.lineTo(bounds.left + cornerRadius - cornerRadius, bounds.top + cornerRadius);
        cornerRect.set(bounds.left + cornerRadius - cornerRadius, bounds.top + cornerRadius - cornerRadius, bounds.left + cornerRadius + cornerRadius, bounds.top + cornerRadius + cornerRadius);
        path.arcTo(cornerRect, 180f, 90f);
        path.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int saveCount = canvas.save();
        // Clipping keeps the fill inside the path, and restoring the saved count ends the clip
        // when this call finishes.
        canvas.clipPath(path);
        canvas.drawPath(path, backgroundPaint);
        canvas.restoreToCount(saveCount);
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
