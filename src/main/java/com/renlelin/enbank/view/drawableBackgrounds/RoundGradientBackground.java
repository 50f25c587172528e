/*
 * Fills a rectangle with four rounded corners using a horizontal two-colour gradient.
 * onBoundsChange traces the outline into a reused Path and records the width of the bounds. draw
 * resolves the two colour resource ids, builds a LinearGradient across that width from the current
 * left edge, clips to the path and paints the whole clip. Bounds have to be set before draw, or
 * the path is empty and nothing appears.
 */
package com.renlelin.enbank.view.drawableBackgrounds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public class RoundGradientBackground extends Drawable {

    private float cornerRadius;
    private Paint backgroundPaint;
    private Path path = new Path();
    private RectF cornerRect = new RectF();

    private Context mContext;
    /**
     * These are colour resource ids, not colour values, and draw resolves them through mContext
     * each time it runs.
     */
    private int startColor;
    private int endColor;

    /**
     * Width of the current bounds in pixels, used as the length of the gradient.
     */
    private float width;

    /**
     * cornerRadius is in the same pixel units as the bounds. The paint gets no colour here because
     * draw sets a shader on it.
     */
    public RoundGradientBackground(Context context, @ColorRes int startColor, @ColorRes int endColor, float cornerRadius) {
        this.mContext = context;
        this.startColor = startColor;
        this.endColor = endColor;
        backgroundPaint = new Paint();
        this.cornerRadius = cornerRadius;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The gradient spans this width from the left edge of the bounds. With bounds
        // (0,0,200,100) it runs over 0..200.
        width = bounds.right - bounds.left;
        path.reset();
        path.moveTo(bounds.left + cornerRadius, bounds.top);
        path.lineTo(bounds.right - cornerRadius, bounds.top);
        // Corner boxes are 2 × cornerRadius square. With bounds (0,0,200,100) and radius 20, this
        // top-right box is (160,0,200,40).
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

        width = bounds.right - bounds.left;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int[] colors = new int[]{ContextCompat.getColor(mContext, startColor), ContextCompat.getColor(mContext, endColor)};
        // endColor (colors[1]) sits at the left edge and startColor at the right edge. CLAMP keeps
        // the edge colours beyond that range. Midway between the edges is an even blend of the two.
        float left = getBounds().left;
        // Both y values are 0, so the colour changes only with x. With bounds (50,0,250,100) the
        // gradient runs from x = 50 to x = 250, so it lines up with the shape even when the bounds
        // do not start at 0.
        Shader shader = new LinearGradient(left, 0, left + width, 0, colors[1], colors[0], Shader.TileMode.CLAMP);
        // A new shader is built on every draw, so the gradient always follows the latest bounds
        // and resolved colours.
        backgroundPaint.setShader(shader);
        canvas.save();
        canvas.clipPath(path);
        // drawPaint covers the whole canvas, but the clip set above limits it to the rounded
        // outline.
        canvas.drawPaint(backgroundPaint);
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
