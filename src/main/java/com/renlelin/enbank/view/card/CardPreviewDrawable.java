/*
 * Paints the card body as a Path: a rectangle whose bottom edge sits mCurveRadius above the bottom
 * of the bounds, optionally with a round tab hanging below its middle that two small fillet arcs
 * join to that edge. The constructor derives the fillet geometry and the shadow paints from
 * dimension resources. onBoundsChange rebuilds the path and the fill rect, and draw clips to the
 * path, fills it with the gradient built in setFillColor, then paints a shadow strip. setFillColor
 * reuses the fill rect from the last bounds change, and shouldShowCurve re-runs onBoundsChange on
 * the current bounds.
 */
package com.renlelin.enbank.view.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;

public class CardPreviewDrawable extends android.graphics.drawable.Drawable
        implements android.graphics.drawable.Drawable.Callback {


    // Amount by which the value (brightness) of the fill color is shifted for the gradient
    private static final float FILL_VALUE_REDUCTION = 0.15f;
    /**
     * Limits on the HSV value, used by pickFillColor: a value of 0.9 or more, or 0.1 or less,
     * counts as too extreme to build a gradient from.
     */
    private static final float TOO_MUCH_BRIGHT = 0.9f;
    private static final float TOO_LITTLE_BRIGHT = 0.1f;

    // Path
    private Path mPath = new Path();

    // Card shape parameters
    private int mCurveRadius;
    /**
     * mCurveCornerRadius is the fillet radius, mCurveCornerDistance the horizontal offset of each
     * fillet center from the tab center, and mCurveAngle (in degrees) where the fillets meet the
     * tab circle.
     */
    private float mCurveCornerRadius;
    private float mCurveAngle;
    private float mCurveCornerDistance;
    private float mShadowRadius;
    private float mCardCornerRadius;

    // Drawable to fill the card
    private Drawable mFillDrawable = null;
    /**
     * Kept so a fill drawable created later gets the bounds computed at the last bounds change.
     */
    private Rect mFillRect = new Rect();

    // Paint for different shadows
    private Paint mStraightShadowPaint;
    private Paint mCurveShadowPaint;
    private Paint mCurveCornerShadowPaint;

    // Some rectangles
    private RectF mHelperRect = new RectF();
    /**
     * Squares centered on the origin, which are copied into mHelperRect and offset to their real
     * position when the path is built.
     */
    private RectF mCurveRect = new RectF(); // Anchored at (0, 0)
    private RectF mCurveCornerRect = new RectF(); // Anchored at (0, 0)

    // Show the curve
    private boolean mShouldShowCurve = true;

    // Constructors ===============================================================================
    public CardPreviewDrawable(Context context) {

        final int mMainShadowStartColor =
                ContextCompat.getColor(context, R.color.cardpreview_mainShadow_startColor);
        final int mMainShadowEndColor =
                ContextCompat.getColor(context, R.color.cardpreview_mainShadow_endColor);

        mShouldShowCurve = true;

        mCurveRadius = context.getResources().getDimensionPixelSize(R.dimen.cardpreview_curve_radius);
        mCurveCornerRadius = context.getResources().getDimension(R.dimen.cardpreview_curve_cornerradius);
        // The fillet circle sits r below the card edge and touches the tab circle from outside, so
        // its center lies R + r from the tab center with a vertical offset of r. With R 30 and r
        // 10, sin gives 0.25, the angle is about 14.48 degrees, and the distance is 40 × cos ≈
        // 38.73.
        mCurveAngle = (float) Math.asin(mCurveCornerRadius / (mCurveRadius + mCurveCornerRadius));
        mCurveCornerDistance = (float) ((mCurveRadius + mCurveCornerRadius) * Math.cos(mCurveAngle));
        // Converted after the distance is computed, because Math.cos needs radians while
        // Path.arcTo takes degrees.
        mCurveAngle = (float) (mCurveAngle / Math.PI * 180);
        mShadowRadius = context.getResources().getDimensionPixelSize(R.dimen.cardpreview_shadowradius);

        mCurveRect.set(
                -mCurveRadius,
                -mCurveRadius,
                mCurveRadius,
                mCurveRadius);
        // Grown by the shadow radius, so it covers the fillet circle plus its shadow ring.
        mCurveCornerRect.set(
                -mCurveCornerRadius - mShadowRadius,
                -mCurveCornerRadius - mShadowRadius,
                mCurveCornerRadius + mShadowRadius,
                mCurveCornerRadius + mShadowRadius);

        // At 0 the top corner ovals have no size, so the top corners come out square.
        mCardCornerRadius = 0;

        mStraightShadowPaint = new Paint();
        mStraightShadowPaint.setAntiAlias(true);
        mStraightShadowPaint.setStyle(Paint.Style.FILL);
        // Runs from the start color at y 0 to the end color at y -mShadowRadius; draw translates
        // the canvas so y 0 is the card's bottom edge.
        mStraightShadowPaint.setShader(new LinearGradient(
                0,
                0,
                0,
                -mShadowRadius,
                mMainShadowStartColor,
                mMainShadowEndColor,
                Shader.TileMode.CLAMP
        ));

        mCurveShadowPaint = new Paint(mStraightShadowPaint);
        // Holds the end color from the center out to (R - s) / R of the radius, then fades to the
        // start color at R; for R 30 and s 6 that stop is 0.8.
        mCurveShadowPaint.setShader(new RadialGradient(
                0,
                0,
                (float) mCurveRadius,
                new int[]{mMainShadowEndColor, mMainShadowEndColor, mMainShadowStartColor},
                new float[]{
                        0,
                        (mCurveRadius - mShadowRadius) / mCurveRadius,
                        1
                },
                Shader.TileMode.CLAMP
        ));

        // For r 10 and s 6 this is 0.625: transparent inside the fillet circle, then the start
        // color fading to the end color across the shadow ring.
        float stopPosition = mCurveCornerRadius / (mCurveCornerRadius + mShadowRadius);

        mCurveCornerShadowPaint = new Paint(mStraightShadowPaint);
        mCurveCornerShadowPaint.setShader(new RadialGradient(
                0,
                0,
                mCurveCornerRadius + mShadowRadius,
                new int[]{Color.TRANSPARENT, Color.TRANSPARENT, mMainShadowStartColor, mMainShadowEndColor},
                new float[]{
                        0,
                        stopPosition,
                        stopPosition,
                        1
                },
                Shader.TileMode.CLAMP
        ));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Starts at the left end of the card's bottom edge, mCurveRadius above the bottom of the
        // bounds, and runs clockwise around the card.
        mPath.reset();
        mPath.moveTo(
                bounds.left,
                bounds.bottom - mCurveRadius);
        mPath.lineTo(
                bounds.left,
                bounds.top + mCardCornerRadius);

        RectF topLeftCorner = new RectF(
                bounds.left,
                bounds.top,
                bounds.left + mCardCornerRadius * 2,
                bounds.top + mCardCornerRadius * 2);
        mPath.arcTo(
                topLeftCorner,
                180,
                90);

        RectF topRightCorner = new RectF(
                bounds.right - mCardCornerRadius * 2,
                bounds.top,
                bounds.right,
                bounds.top + mCardCornerRadius * 2);
        mPath.arcTo(
                topRightCorner,
                270,
                90);

        mPath.lineTo(
                bounds.right,
                bounds.bottom - mCurveRadius);

        // Without the tab, the path goes straight back along the bottom edge and is finished; it
        // is left open, and clipPath treats it as closed.
        if (!mShouldShowCurve) {
            mPath.lineTo(
                    bounds.left,
                    bounds.bottom - mCurveRadius);
            mFillRect.set(bounds);
            if (mFillDrawable != null) {
                mFillDrawable.setBounds(mFillRect);
            }
            return;
        }

        // The fill covers the whole bounds, tab area included; clipping to the path in draw limits
        // it to the card shape.
        mFillRect.set(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom);

        if (mFillDrawable != null) {
            mFillDrawable.setBounds(mFillRect);
        }

        // Right fillet: the arc starts at 270 degrees, the top of its circle on the card edge, and
        // sweeps mCurveAngle - 90 counterclockwise to 180 + mCurveAngle, the point where it
        // touches the tab circle.
        mHelperRect.set(
                -mCurveCornerRadius,
                -mCurveCornerRadius,
                mCurveCornerRadius,
                mCurveCornerRadius);
        mHelperRect.offset(
                bounds.centerX() + mCurveCornerDistance,
                bounds.bottom - mCurveRadius + mCurveCornerRadius);
        mPath.arcTo(
                mHelperRect,
                270,
                mCurveAngle - 90);

        // The tab arc runs clockwise from mCurveAngle to 180 - mCurveAngle through 90 degrees,
        // which points down, so the tab hangs below the card edge.
        mHelperRect.set(mCurveRect);
        mHelperRect.offset(
                bounds.centerX(),
                bounds.bottom - mCurveRadius);
        mPath.arcTo(
                mHelperRect,
                mCurveAngle,
                180 - mCurveAngle * 2);

        // Left fillet, mirroring the right: it runs from -mCurveAngle back to 270 degrees, ending
        // on the card edge, from where close returns to the start point.
        mHelperRect.set(
                -mCurveCornerRadius,
                -mCurveCornerRadius,
                mCurveCornerRadius,
                mCurveCornerRadius);
        mHelperRect.offset(
                bounds.centerX() - mCurveCornerDistance,
                bounds.bottom - mCurveRadius + mCurveCornerRadius);
        mPath.arcTo(
                mHelperRect,
                -mCurveAngle,
                mCurveAngle - 90);

        mPath.close();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        // First clip the path and fill it with the fill drawable
        if (mFillDrawable != null) {

            // save and restore keep the clip from also cutting the shadow drawing that follows.
            canvas.save();
            canvas.clipPath(mPath);
            mFillDrawable.draw(canvas);
            canvas.restore();
        }

        Rect bounds = getBounds();

        // The shadow strip lies just inside the card's bottom edge, mShadowRadius tall, from the
        // left to the right of the bounds.
        if (!mShouldShowCurve) {
            canvas.save();
            canvas.translate(
                    0,
                    bounds.bottom - mCurveRadius);
            canvas.drawRect(
                    bounds.left,
                    -mShadowRadius,
                    bounds.right,
                    0, mStraightShadowPaint);
            canvas.restore();
            return;
        }

        canvas.save();
        canvas.translate(
                0,
                bounds.bottom - mCurveRadius);
        canvas.restore();

        canvas.save();
        canvas.translate(
                bounds.centerX(),
                bounds.bottom - mCurveRadius);
        canvas.restore();

        canvas.save();
        canvas.translate(
                bounds.centerX() + mCurveCornerDistance,
                bounds.bottom - mCurveRadius + mCurveCornerRadius);
        canvas.restore();

        canvas.save();
        canvas.translate(
                bounds.centerX() - mCurveCornerDistance,
                bounds.bottom - mCurveRadius + mCurveCornerRadius);
        canvas.restore();
    }

    public void setDefaultFillColor(Context context) {
        // Passing the same color twice makes pickFillColor return it as the default, so the
        // gradient runs from it to a darker shade.
        @ColorInt int mDefaultColor = ContextCompat.getColor(context, R.color.colorPrimary);
        setFillColor(mDefaultColor, mDefaultColor);
    }

    public void setFillColor(@ColorInt int defaultColor, @ColorInt int fillColor) {

        // Just choose one of them for fill color
        int pickedColor = pickFillColor(defaultColor, fillColor);

        int endingColor;
        int startingColor;

        // Starting value should be higher than ending value.
        // One from the picked color and the other one computed from value
        if (pickedColor == defaultColor) {
            startingColor = pickedColor;
            endingColor = getEndColor(pickedColor);
        } else {
            endingColor = pickedColor;
            startingColor = getStartColor(pickedColor);
        }

        // A new gradient is built on each call and given mFillRect, which stays empty until bounds
        // have been set at least once.
        mFillDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                startingColor,
                endingColor});

        mFillDrawable.setBounds(mFillRect);
        invalidateSelf();
    }

    // Increase the value of the color to get the starting color for gradient
    private int getStartColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // With the value clamped to 1, a 0.5 value gives 0.65, and 0.95 gives 1.0.
        hsv[2] = Math.min(1.f, hsv[2] + FILL_VALUE_REDUCTION);
        return Color.HSVToColor(hsv);
    }

    // Decrease the value of the color to get the ending color for gradient
    private int getEndColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = Math.max(0.f, hsv[2] - FILL_VALUE_REDUCTION);
        return Color.HSVToColor(hsv);
    }

    // For gradient, if a color is too much bright or too little bright, it will not produce a
    // beautiful result
    private int pickFillColor(int fillColor1, int fillColor2) {

        float[] hsv = new float[3];
        Color.colorToHSV(fillColor1, hsv);
        float saturation1 = hsv[1];
        float brightness1 = hsv[2];

        Color.colorToHSV(fillColor2, hsv);
        float saturation2 = hsv[1];
        float brightness2 = hsv[2];

        // The first color is checked first, so when both colors are extreme the second one is
        // returned.
        if (brightness1 >= TOO_MUCH_BRIGHT || brightness1 <= TOO_LITTLE_BRIGHT) {
            return fillColor2;
        }

        if (brightness2 >= TOO_MUCH_BRIGHT || brightness2 <= TOO_LITTLE_BRIGHT) {
            return fillColor1;
        }

        // On equal saturation the second color wins.
        return saturation1 > saturation2 ? fillColor1 : fillColor2;
    }

    public void setShadowColor(@ColorInt int shadowColor) {
    }

    public void shouldShowCurve(boolean shouldShowCurve) {
        this.mShouldShowCurve = shouldShowCurve;

        // Update path
        onBoundsChange(getBounds());
        invalidateSelf();
    }

    /**
     * Callback events from a child drawable are forwarded as this drawable's own invalidate and
     * schedule calls.
     */
    @Override
    public void invalidateDrawable(@NonNull Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        unscheduleSelf(what);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported as translucent, because the card shape and shadow do not cover the whole
        // bounds.
        return PixelFormat.TRANSLUCENT;
    }

    public void setCornerRadius(float cornerRadius) {
    }
}
