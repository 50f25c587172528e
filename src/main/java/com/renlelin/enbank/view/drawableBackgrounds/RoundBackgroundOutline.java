/*
 * Draws only the edge of a rectangle with four rounded corners and leaves the interior unpainted,
 * so whatever lies behind shows through. onBoundsChange builds the outline into a Path. draw
 * strokes it with an anti-aliased paint whose width comes from R.dimen.dp2. The canvas is clipped
 * to that same path before stroking, so the visible line lies inside the bounds.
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

public class RoundBackgroundOutline extends Drawable {

    /**
     * How far each corner is inset, in bounds pixels. The corner arcs use boxes 2 × cornerRadius
     * on a side.
     */
    private float cornerRadius;
    private Paint strokePaint;

    private Path path = new Path();
    private RectF cornerRect = new RectF();
    private Context context;

    public RoundBackgroundOutline(Context context, @ColorInt int strokeColor, float cornerRadius) {
        this.context = context;
        this.cornerRadius = cornerRadius;
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(context.getResources().getDimension(R.dimen.dp2));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The path is cleared first so that repeated bounds changes do not stack outlines.
        path.reset();
        path.moveTo(bounds.left + cornerRadius, bounds.top);
        path.lineTo(bounds.right - cornerRadius, bounds.top);
        // The corner boxes match those of a filled rounded rectangle. With bounds (0,0,200,100)
        // and radius 20, the four boxes are (160,0,200,40), (160,60,200,100), (0,60,40,100) and
        // (0,0,40,40).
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
        canvas.save();
        // The stroke is centred on the path and the clip is set to that path, so only the inner
        // half of the stroke width is drawn. The outer half, which would reach past the bounds, is
        // cut off.
        canvas.clipPath(path);
        canvas.drawPath(path,strokePaint);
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
