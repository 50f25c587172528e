/*
 * Draws a rectangle with all four corners rounded, filled with one colour and edged with another.
 * onBoundsChange rebuilds one Path for the current bounds. draw later clips to that path and
 * paints it twice, fill first and stroke second, so the stroke lies over the fill. The path and
 * the reusable corner box are the state the two methods share, so draw shows nothing until bounds
 * have been set.
 */
package com.renlelin.enbank.view.drawableBackgrounds;

import android.content.Context;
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

import com.renlelin.enbank.R;

public class RoundBackground extends Drawable {

    /**
     * Radius in the same pixel units as the bounds. Each corner arc sits in a box 2 × cornerRadius
     * on a side, and the boxes stay apart only while that fits within the width and the height.
     */
    private float cornerRadius;
    private Paint backgroundPaint;
    private Paint strokePaint;

    private Path path = new Path();
    private RectF cornerRect = new RectF();
    private final Context context;

    public RoundBackground(Context context, @ColorInt int backgroundColor, @ColorInt int strokeColor, float cornerRadius) {
        this.context = context;
        this.cornerRadius = cornerRadius;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke width comes from the R.dimen.dp2 resource, which getDimension returns in
        // pixels.
        strokePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.dp2));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The reset is required because bounds can change many times, and without it each new
        // outline would be added to the old ones.
        path.reset();
        path.moveTo(bounds.left + cornerRadius, bounds.top);
        path.lineTo(bounds.right - cornerRadius, bounds.top);
        // Top-right corner box. With bounds (0,0,200,100) and radius 20 it is (160,0,200,40). The
        // arc starts at 270°, the top point (180,0) where the line ended, and sweeps 90° clockwise
        // to (200,20).
        cornerRect.set(bounds.right - cornerRadius - cornerRadius, bounds.top, bounds.right - cornerRadius + cornerRadius, bounds.top + 2f * cornerRadius);
        path.arcTo(cornerRect, 270f, 90f);
        path.lineTo(bounds.right - cornerRadius + cornerRadius, bounds.bottom - cornerRadius);
        cornerRect.set(bounds.right - cornerRadius + cornerRadius - 2f * cornerRadius, bounds.bottom - cornerRadius - cornerRadius, bounds.right - cornerRadius + cornerRadius, bounds.bottom - cornerRadius + cornerRadius);
        path.arcTo(cornerRect, 0f, 90f);
        path.lineTo(bounds.left + cornerRadius, bounds.bottom - cornerRadius + cornerRadius);
        cornerRect.set(bounds.left + cornerRadius - cornerRadius, bounds.bottom - cornerRadius + cornerRadius - 2f * cornerRadius, bounds.left + cornerRadius + cornerRadius, bounds.bottom - cornerRadius + cornerRadius);
        path.arcTo(cornerRect, 90f, 90f);
        path.lineTo(bounds.left + cornerRadius - cornerRadius, bounds.top + cornerRadius);
        cornerRect.set(bounds.left + cornerRadius - cornerRadius, bounds.top + cornerRadius - cornerRadius, bounds.left + cornerRadius + cornerRadius, bounds.top + cornerRadius + cornerRadius);
        path.arcTo(cornerRect, 180f, 90f);
        path.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int saveCount = canvas.save();
        canvas.clipPath(path);
        canvas.drawPath(path, backgroundPaint);
        // The stroke is centred on the path and the canvas is clipped to that same path, so only
        // the inner half of the stroke width is visible.
        canvas.drawPath(path,strokePaint);
        // Restoring to the saved count removes the clip, so later drawing on the shared canvas is
        // not cut to this shape.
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
