/*
 * Fills the largest circle that fits the bounds with one colour and, when a text resource was
 * given, centres that text in white at a size scaled to the circle.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * Filled circle of one colour with a short text (a string resource, 0 for none) in white in its
 * middle.
 */
public class CircleColorDrawable extends SimpleDrawable {
    private final String mText;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleColorDrawable(Context context, int color, int textRes) {
        mPaint.setColor(color);
        mText = textRes == 0 ? null : context.getString(textRes);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        // The shorter side sets the radius so the circle fits; bounds of 40x30 give r = 15.
        float r = Math.min(b.width(), b.height()) / 2f;
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), r, mPaint);
        if (mText != null) {
            // The text size follows the radius, so r = 15 gives a 12px text.
            mTextPaint.setTextSize(r * 0.8f);
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs, not the baseline, sit on the centre.
            canvas.drawText(mText, b.exactCenterX(), b.exactCenterY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
    }
}
