/*
 * Draws a soft drop shadow around a rounded rectangle, then draws a wrapped content drawable
 * clipped to that rectangle. The static factories read the corner radius, shadow radius, vertical
 * offset and shadow colour from resources for boxes, buttons and snackbars. Each setter calls
 * measure(), which rebuilds a linear gradient for the straight edges and a radial gradient for the
 * corners, both scaled by the current alpha. onBoundsChange rebuilds the clip path. The drawable
 * is the content's callback and passes state, hotspot, alpha and redraw requests between the
 * content and its own host.
 */
package com.renlelin.enbank.view.shadow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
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
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;

public class ShadowDrawable extends Drawable implements Drawable.Callback {

    /**
     * Fraction of the shadow radius, measured outward from the shape edge, at which the gradient
     * reaches the middle colour.
     */
    private static final float SHADOW_DROP_RATIO = 0.2f;
    /**
     * Only the alpha byte (0x44 = 68) is read, as a factor applied to the shadow alpha at the
     * middle gradient stop.
     */
    private static final int SHADOW_MIDDLE_ALPHA = 0x44FFFFFF;

    private int mAlpha = 255;
    private Paint mPaint = new Paint();
    private Drawable mContent = null;
    /**
     * Float copy of the bounds, empty until onBoundsChange runs; measure and setContent check it
     * before using it.
     */
    private RectF mBounds = new RectF();
    private float mShadowRadius;
    private float mShadowDx;
    private float mShadowDy;
    private float mCornerRadius;

    /**
     * Rounded-rectangle outline of the bounds that clips the content in draw.
     */
    private Path mContentClip = new Path();

    private Paint mLinearPaint = new Paint();
    private Paint mRadialPaint;
    private Paint mFillPaint;
    private int mShadowColor;

    public static ShadowDrawable getBox(Context context) {
        return getBox(context, ContextCompat.getColor(context, R.color.box_solid));
    }

    public static ShadowDrawable getENSnack(Context context, int color){
        ShadowDrawable drawable = new ShadowDrawable();
        Resources res = context.getResources();
        drawable.setCornerRadius(0);
        drawable.setShadow(res.getDimension(R.dimen.ensnack_shadowradius), 0, res.getDimension(R.dimen.ensnack_shadowyoffset), ContextCompat.getColor(context, R.color.ensnack_shadowcolor));
        drawable.setContent(new ColorDrawable(color));
        return drawable;
    }

    public static ShadowDrawable getBox(Context context, Drawable content) {
        // Solid 0 is a transparent fill that is replaced right away, so only the given content and
        // the shadow show.
        ShadowDrawable drawable = getBox(context, 0);
        drawable.setContent(content);
        return drawable;
    }

    public static ShadowDrawable getBox(Context context, int solid) {
        ShadowDrawable drawable = new ShadowDrawable();
        Resources res = context.getResources();
        drawable.setCornerRadius(res.getDimension(R.dimen.box_cornerradius));
        drawable.setShadow(res.getDimension(R.dimen.box_shadowradius), 0, res.getDimension(R.dimen.box_shadowyoffset), ContextCompat.getColor(context, R.color.box_shadow));
        drawable.setContent(new ColorDrawable(solid));
        return drawable;
    }

    /**
     * solid and shadow are colour resource ids here and are resolved through
     * ContextCompat.getColor.
     */
    public static ShadowDrawable getButton(Context context, int solid, int shadow) {
        ShadowDrawable drawable = new ShadowDrawable();
        Resources res = context.getResources();
        drawable.setCornerRadius(res.getDimension(R.dimen.button_cornerradius));
        drawable.setShadow(res.getDimension(R.dimen.button_shadowradius), 0, res.getDimension(R.dimen.button_shadowyoffset), ContextCompat.getColor(context, shadow));
        // The ripple has no mask layer; the rounded corners come from the clip path applied in
        // draw.
        drawable.setContent(new RippleDrawable(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_ripple)),
                new ColorDrawable(ContextCompat.getColor(context, solid)), null));
        return drawable;
    }

    /**
     * Colour values, not resource ids. Without ripple the content is a plain fill.
     */
    public static ShadowDrawable getButton(Context context, int solidColor, int shadowColor, boolean ripple) {
        ShadowDrawable drawable = new ShadowDrawable();
        Resources res = context.getResources();
        drawable.setCornerRadius(res.getDimension(R.dimen.button_cornerradius));
        drawable.setShadow(res.getDimension(R.dimen.button_shadowradius), 0, res.getDimension(R.dimen.button_shadowyoffset), shadowColor);
        drawable.setContent(ripple ? new RippleDrawable(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.button_ripple)),
                new ColorDrawable(solidColor), null) : new ColorDrawable(solidColor));
        return drawable;
    }

    /**
     * The given colour darkened by a third, at 40% alpha.
     */
    public static int getShadowColor(int color) {
        // Alpha is replaced by 0x66 and each channel is cut by integer division; for example
        // 0xFF90C030 gives red 144*2/3=96, green 192*2/3=128, blue 48*2/3=32.
        return Color.argb(0x66, Color.red(color) * 2 / 3, Color.green(color) * 2 / 3, Color.blue(color) * 2 / 3);
    }

    /**
     * A box; a highlighted item is tinted with the positive button colour.
     */
    public static ShadowDrawable getAutoTransferItemBackground(Context context, boolean highlighted) {
        int solid = ContextCompat.getColor(context, R.color.box_solid);
        // A ratio of 0.15 keeps 85% of the box colour and mixes in 15% of the positive button
        // colour.
        return getBox(context, highlighted ? androidx.core.graphics.ColorUtils.blendARGB(solid,
                ContextCompat.getColor(context, R.color.button_positive_solid), 0.15f) : solid);
    }

    public static ShadowDrawable getDefaultButton(Context context) {
        // The default button uses its fill colour resource as the shadow colour too.
        return getButton(context, R.color.button_default_solid, R.color.button_default_solid);
    }

    public static ShadowDrawable getPositiveButton(Context context) {
        return getButton(context, R.color.button_positive_solid, R.color.button_positive_shadow);
    }

    public static ShadowDrawable getNegativeButton(Context context) {
        return getButton(context, R.color.button_negative_solid, R.color.button_negative_shadow);
    }

    public ShadowDrawable() {
        super();

        mLinearPaint.setAntiAlias(true);
        mLinearPaint.setStyle(Paint.Style.FILL);

        // These are copied before any shader is set, so they take only anti-aliasing and fill
        // style; their shaders and colour are set in measure.
        mRadialPaint = new Paint(mLinearPaint);
        mFillPaint = new Paint(mLinearPaint);

        mPaint.setColor(Color.YELLOW);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        measure();
    }

    public void setShadow(float radius, float dx, float dy, int color) {
        mShadowRadius = radius;
        mShadowDx = dx;
        mShadowDy = dy;
        mShadowColor = color;
        measure();
    }

    public void setContent(Drawable content) {
        // Detaching the old content stops its redraw requests from reaching this drawable.
        if (mContent != null)
            mContent.setCallback(null);
        mContent = content;
        if (mContent != null) {
            mContent.setCallback(this);

            // Bounds are copied only once this drawable has them; otherwise onBoundsChange passes
            // them on later.
            if (!mBounds.isEmpty())
                mContent.setBounds(getBounds());

            // New content takes the current pressed state and alpha so it matches straight away.
            mContent.setState(getState());
            mContent.setAlpha(mAlpha);
        }

        invalidateSelf();
    }

    private void measure() {
        // Shadow alpha is scaled by the drawable alpha and the RGB is kept; shadow alpha 102 gives
        // 102 at alpha 255 and 102*128/255=51 at alpha 128.
        int darkColor = (Color.alpha(mShadowColor) * mAlpha / 255) << 24 | mShadowColor & 0x00FFFFFF;
        // Same RGB at zero alpha, so the gradient fades to nothing rather than to black.
        int lightColor = darkColor & 0x00FFFFFF;
        // With drawable alpha 255 and shadow alpha 102, the middle alpha is 68*102/255=27.
        int middleColor = ((Color.alpha(SHADOW_MIDDLE_ALPHA) * mAlpha / 255) * (Color.alpha(mShadowColor) * mAlpha / 255) / 255) << 24 | lightColor;

        // The gradient runs along x from 0 to the shadow radius, so every strip in draw is set up
        // with x pointing away from the shape.
        LinearGradient linearGradient = new LinearGradient(0, 0,
                mShadowRadius, 0, new int[]{darkColor, middleColor, lightColor}, new float[]{0, SHADOW_DROP_RATIO, 1}, Shader.TileMode.CLAMP);
        mLinearPaint.setShader(linearGradient);

        // RadialGradient rejects a radius that is not positive, so the corner shader is only
        // rebuilt when the sum is above zero.
        if (mCornerRadius + mShadowRadius > 0) {
            // For corner 8 and shadow 12: stop1=8/20=0.4 and stop2=12*0.2/20+0.4=0.52, so the
            // circle is clear inside the corner arc, dark right at it, middle at 0.52 and clear at
            // the outer radius.
            float stop1 = mCornerRadius / (mCornerRadius + mShadowRadius);
            float stop2 = (mShadowRadius * SHADOW_DROP_RATIO / (mCornerRadius + mShadowRadius)) + stop1;
            RadialGradient radialGradient = new RadialGradient(0, 0,
                    mCornerRadius + mShadowRadius, new int[]{Color.TRANSPARENT, Color.TRANSPARENT, darkColor, middleColor, lightColor}, new float[]{0, stop1, stop1, stop2, 1}, Shader.TileMode.CLAMP);
            mRadialPaint.setShader(radialGradient);
        }

        mFillPaint.setColor(darkColor);

        if (!mBounds.isEmpty()) {
            mContentClip.reset();
            mContentClip.addRoundRect(mBounds, mCornerRadius, mCornerRadius, Path.Direction.CW);
        }

        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mBounds.set(bounds);

        // The clip is rebuilt on every bounds change because it depends on both the bounds and the
        // corner radius.
        mContentClip.reset();
        mContentClip.addRoundRect(mBounds, mCornerRadius, mCornerRadius, Path.Direction.CW);

        // Empty bounds are not passed on, so the content keeps its last size.
        if (mContent != null && !bounds.isEmpty())
            mContent.setBounds(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        // This outer save shifts every shadow part by the offset; it is restored before the
        // content is drawn, so the content itself is not shifted.
        canvas.save();
        canvas.translate(mShadowDx, mShadowDy);

        // right edge
        canvas.save();
        // With the origin at the top-right corner, the strip goes outward from x 0 to the shadow
        // radius and spans vertically between the two corner arcs.
        canvas.translate(mBounds.right, mBounds.top);
        canvas.drawRect(0, mCornerRadius, mShadowRadius, mBounds.bottom - mCornerRadius, mLinearPaint);
        canvas.restore();

        // left edge
        canvas.save();
        canvas.translate(mBounds.left, mBounds.top);
        // A 180 degree turn about (0, centerY) maps x to -x, so the same gradient now runs
        // leftward from the left edge.
        canvas.rotate(180f, 0, mBounds.centerY());
        canvas.drawRect(0, mCornerRadius, mShadowRadius, mBounds.bottom - mCornerRadius, mLinearPaint);
        canvas.restore();

        // bottom edge
        canvas.save();
        canvas.translate(mBounds.left, mBounds.bottom);
        // A 90 degree turn maps (x, y) to (-y, x): the strip's x becomes downward depth and its y
        // range from r-width to -r becomes r to width-r along the bottom.
        canvas.rotate(90f, 0, 0);
        canvas.drawRect(0, mCornerRadius - mBounds.width(), mShadowRadius, -mCornerRadius, mLinearPaint);
        canvas.restore();

        // top edge
        canvas.save();
        canvas.translate(mBounds.left, mBounds.top);
        // A -90 degree turn maps (x, y) to (y, -x), so the strip extends upward and spans r to
        // width-r along the top.
        canvas.rotate(-90f, 0, 0);
        canvas.drawRect(0, mCornerRadius, mShadowRadius, mBounds.width() - mCornerRadius, mLinearPaint);
        canvas.restore();

        //top left
        canvas.save();
        // The clip keeps only the quadrant outside this corner, so the ring of the radial gradient
        // is drawn as one quarter centred on the corner arc.
        canvas.clipRect(mBounds.left - mShadowRadius, mBounds.top - mShadowRadius, mBounds.left + mCornerRadius, mBounds.top + mCornerRadius);
        canvas.translate(mBounds.left + mCornerRadius, mBounds.top + mCornerRadius);
        canvas.drawCircle(0, 0, mCornerRadius + mShadowRadius, mRadialPaint);
        canvas.restore();

        //top right
        canvas.save();
        canvas.clipRect(mBounds.right - mCornerRadius, mBounds.top - mShadowRadius, mBounds.right + mShadowRadius, mBounds.top + mCornerRadius);
        canvas.translate(mBounds.right - mCornerRadius, mBounds.top + mCornerRadius);
        canvas.drawCircle(0, 0, mCornerRadius + mShadowRadius, mRadialPaint);
        canvas.restore();

        //bottom right
        canvas.save();
        canvas.clipRect(mBounds.right - mCornerRadius, mBounds.bottom - mCornerRadius, mBounds.right + mShadowRadius, mBounds.bottom + mShadowRadius);
        canvas.translate(mBounds.right - mCornerRadius, mBounds.bottom - mCornerRadius);
        canvas.drawCircle(0, 0, mCornerRadius + mShadowRadius, mRadialPaint);
        canvas.restore();

        //bottom left
        canvas.save();
        canvas.clipRect(mBounds.left - mShadowRadius, mBounds.bottom - mCornerRadius, mBounds.left + mCornerRadius, mBounds.bottom + mShadowRadius);
        canvas.translate(mBounds.left + mCornerRadius, mBounds.bottom - mCornerRadius);
        canvas.drawCircle(0, 0, mCornerRadius + mShadowRadius, mRadialPaint);
        canvas.restore();

        // Fills the shape itself, shifted with the strips, so the shadow has no hole where the
        // offset uncovers it; the content drawn later covers the rest.
        canvas.drawRoundRect(mBounds, mCornerRadius, mCornerRadius, mFillPaint);

        canvas.restore();
        if (mContent != null) {
            canvas.save();
            canvas.clipPath(mContentClip);
            mContent.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // The shadow fades to zero alpha, so the result is never opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Reporting stateful makes the host pass pressed and other states on, which setState hands
        // to the content.
        return true;
    }

    @Override
    public boolean setState(@NonNull int[] stateSet) {
        // The content's answer tells the host whether its look changed and it needs a redraw.
        if (mContent != null)
            return mContent.setState(stateSet);
        return super.setState(stateSet);
    }

    @Override
    public void setHotspot(float x, float y) {
        // Passing the touch point on lets a ripple content start where the user touched.
        super.setHotspot(x, y);
        if (mContent != null)
            mContent.setHotspot(x, y);
    }

    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        super.setHotspotBounds(left, top, right, bottom);
        if (mContent != null)
            mContent.setHotspotBounds(left, top, right, bottom);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha reaches the content directly, and measure rebuilds the shadow colours scaled by
        // it.
        mAlpha = alpha;
        if (mContent != null)
            mContent.setAlpha(mAlpha);
        measure();
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        // Redraw requests from the content, such as ripple animation frames, redraw this whole
        // drawable.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable, long l) {
        // Content animations are scheduled through this drawable's own callback, since the
        // content's callback is this drawable.
        scheduleSelf(runnable, l);
    }

    @Override
    public void unscheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
