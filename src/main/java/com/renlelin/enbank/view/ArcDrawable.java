/*
 * Draws a percentage ring: a translucent full-circle track, then an opaque arc over it. Both use
 * one oval inset by half the stroke width, so the stroke stays inside the bounds. mPaint is
 * inherited from SimpleDrawable and carries the arc's style; the track copies it and then changes
 * its alpha and cap.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;

/**
 * Ring segment showing a percentage, from the top clockwise, in the income or expense colour over
 * a faint full ring.
 */
public class ArcDrawable extends SimpleDrawable {
    private final float mSweep;
    private final Paint mTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public ArcDrawable(Context context, boolean income, int percent) {
        // The percent is clamped to 0..100 and then scaled to degrees. For example, 25 gives 90f,
        // 150 gives 360f and -5 gives 0f.
        mSweep = 360f * Math.max(0, Math.min(100, percent)) / 100f;
        float stroke = 6 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(ThemeUtil.getAttributeColor(context, income ? R.attr.colorAmountIncome : R.attr.colorAmountExpense));
        // set copies colour, width and style from the arc paint. The alpha of 0x33 is about 20%
        // opacity, and butt caps suit a closed circle that has no ends.
        mTrack.set(mPaint);
        mTrack.setAlpha(0x33);
        mTrack.setStrokeCap(Paint.Cap.BUTT);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float half = mPaint.getStrokeWidth() / 2;
        mOval.set(b.left + half, b.top + half, b.right - half, b.bottom - half);
        canvas.drawOval(mOval, mTrack);
        // A start of -90 degrees is twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(mOval, -90, mSweep, false, mPaint);
    }
}
