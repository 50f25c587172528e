/*
 * Draws an opaque background for an info box: a vertical gradient over the whole bounds plus a
 * solid strip in the theme's primary colour along the right edge. The constructor reads the line
 * width and colours from resources and theme attributes. onBoundsChange rebuilds the shader and
 * both rectangles from the new bounds, and draw only paints what that step prepared.
 */
package com.renlelin.enbank.model.deposit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InfoBoxBackgroundDrawable extends Drawable {
    public final static int TYPE_LOAN = 0;
    public final static int TYPE_DEPOSIT = 1;

    /**
     * Holds one of TYPE_LOAN or TYPE_DEPOSIT, as the backgroundType annotation on the constructor
     * requires.
     */
    private final int mType;

    private int mLineColor;
    private int mLineWidth;

    private int mGradientStartColor;
    private int mGradientEndColor;

    private Rect mGradientRect = new Rect();
    private Rect mLineRect = new Rect();

    private Paint mGradientPaint = new Paint();
    private Paint mPaint = new Paint();

    public InfoBoxBackgroundDrawable(Context context, @backgroundType int type) {
        mPaint.setAntiAlias(true);

        mType = type;

        mLineWidth = context.getResources().getDimensionPixelSize(R.dimen.info_box_background_line_width);

        mLineColor = ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorPrimary));

        mGradientStartColor = ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorSurface));
        // Both gradient ends read the same colorSurface attribute, so the fill shows a single
        // colour.
        mGradientEndColor = ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorSurface));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // The gradient runs from y = 0 down to bounds.bottom and clamps beyond those ends, so it
        // is rebuilt whenever the bounds change.
        mGradientPaint.setShader(new LinearGradient(0, 0, 0, bounds.bottom,
                mGradientStartColor, mGradientEndColor, Shader.TileMode.CLAMP));

        mGradientRect = bounds;

        // The line is a strip mLineWidth pixels wide at the right edge and full height; for
        // example, bounds 0..300 with a width of 4 give 296..300.
        mLineRect.set(bounds.right - mLineWidth, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(mGradientRect, mGradientPaint);

        // The paint colour is set again on each draw, so the line colour does not depend on
        // earlier paint state.
        mPaint.setColor(mLineColor);
        canvas.drawRect(mLineRect, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        //do nothing
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        //do nothing
    }

    @Override
    public int getOpacity() {
        // Reported as opaque, which lets the framework skip drawing behind it.
        return PixelFormat.OPAQUE;
    }

    /**
     * Source-only int definition that lets lint check arguments passed as the constructor's type.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_LOAN, TYPE_DEPOSIT})
    private @interface backgroundType {}
}
