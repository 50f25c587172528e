/*
 * Draws the coach-mark overlay into an off-screen bitmap. erase fills the buffer with the
 * background colour, and drawShowcase then punches a transparent circle at the target.
 * drawToCanvas copies the buffer to the screen. The circle must be cut after the fill, or the fill
 * covers it again. The size getters all derive from the same 48dp radius.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.TypedValue;

import com.github.amlcurran.showcaseview.ShowcaseDrawer;

/**
 * Draws the coach mark: the screen dimmed by the background colour, with a clear circle over the
 * target view.
 */
public class ENShowCaseDrawer implements ShowcaseDrawer {
    private final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint basicPaint = new Paint();
    private final float radius;
    /**
     * Black at alpha 200 of 255, about 78% opaque, until setBackgroundColour replaces it.
     */
    private int backgroundColour = Color.argb(200, 0, 0, 0);

    public ENShowCaseDrawer(Resources resources, Resources.Theme theme) {
        // 48dp in pixels; on a density of 2.0 the radius is 96 px.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, resources.getDisplayMetrics());
        eraserPaint.setColor(Color.TRANSPARENT);
        // CLEAR sets the painted pixels fully transparent whatever the colour is, so the dimmed
        // layer gets a hole in it.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void setShowcaseColour(int color) {
    }

    @Override
    public void drawShowcase(Bitmap buffer, float x, float y, float scaleMultiplier) {
        Canvas canvas = new Canvas(buffer);
        canvas.drawCircle(x, y, radius, eraserPaint);
    }

    @Override
    public int getShowcaseWidth() {
        // The diameter of the circle; the height below is the same because the cut-out is round.
        return (int) (radius * 2);
    }

    @Override
    public int getShowcaseHeight() {
        return (int) (radius * 2);
    }

    @Override
    public float getBlockedRadius() {
        return radius;
    }

    @Override
    public void setBackgroundColour(int backgroundColor) {
        backgroundColour = backgroundColor;
    }

    @Override
    public void erase(Bitmap bitmapBuffer) {
        bitmapBuffer.eraseColor(backgroundColour);
    }

    @Override
    public void drawToCanvas(Canvas canvas, Bitmap bitmapBuffer) {
        canvas.drawBitmap(bitmapBuffer, 0, 0, basicPaint);
    }
}
