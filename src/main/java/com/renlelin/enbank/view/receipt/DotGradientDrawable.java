/*
 * Paints a top-to-bottom gradient and overlays a regular grid of dots on it. The constructor sizes
 * a coordinate buffer from the full screen size. onBoundsChange fills that buffer and sizes the
 * gradient to the new bounds. draw paints the gradient first and the dots on top, so bounds must
 * be set before drawing.
 */
package com.renlelin.enbank.view.receipt;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.DisplayMetrics;

import com.renlelin.enbank.R;

public class DotGradientDrawable extends Drawable {

    private GradientDrawable mGradient;
    private Paint mDotPaint;
    private int mDotDistance;
    private float[] mPoints;

    public DotGradientDrawable(Activity activity, int[] gradientColors) {
        mGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

        Resources resources = activity.getResources();
        mDotPaint = new Paint();
        mDotPaint.setAntiAlias(true);
        mDotPaint.setColor(ContextCompat.getColor(activity, R.color.mainbackground_dot));
        mDotPaint.setStyle(Paint.Style.STROKE);
        mDotPaint.setStrokeWidth(resources.getDimension(R.dimen.mainbackground_dot_radius));

        // Must be at least one pixel, otherwise the buffer size below divides by zero and the
        // constructor throws.
        mDotDistance = resources.getDimensionPixelSize(R.dimen.mainbackground_dot_distance);
        //noinspection deprecation
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the system bar areas, so the buffer covers the whole display rather
        // than the drawable's own bounds.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        //calculate the number of needed dots and reserve 2 float of cooridantes for each of them
        mPoints = new float[(metrics.widthPixels * metrics.heightPixels) / mDotDistance / mDotDistance * 2];
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        //set bounds for the gradient
        mGradient.setBounds(bounds);

        //compute dot coordinates for drawPoints method (x1,y1,x2,y2,x3,y3,...)
        int x = mDotDistance / 2, y = mDotDistance / 2, i = 0;
        int width = bounds.width();
        // Fills the entire buffer row by row and wraps when x passes the width; the number of rows
        // comes from the buffer length, not the height. With width 1080 and spacing 40, a row
        // holds x = 20, 60, ..., 1060, then 1100 > 1080 starts a new row 40 pixels lower, giving
        // 27 dots per row.
        while (i < mPoints.length) {
            mPoints[i++] = x;
            mPoints[i++] = y;
            x += mDotDistance;
            if (x > width) {
                x = mDotDistance / 2;
                y += mDotDistance;
            }
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        //draw gradient
        mGradient.draw(canvas);
        //draw dots
        canvas.drawPoints(mPoints, mDotPaint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        //do nothing
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        //do nothing
    }

    @Override
    public int getOpacity() {
        // Reports opaque whatever gradient colors were passed in.
        return PixelFormat.OPAQUE;
    }
}
