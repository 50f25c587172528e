package com.renlelin.enbank.model.bank;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fills its bounds with a linear gradient, clipped to a rounded rectangle whose corner radius
 * scales with width.
 */
public class BankCardBackgroundDrawable extends Drawable {
    public static final int INTRINSIC_WIDTH = 330;
    public static final int INTRINSIC_HEIGHT = 205;
    private static final int MASK_HORIZONTAL_REPETITION = 13;
    /**
     * Radius = width × this value. For example, 330 px wide gives about 6.29 px.
     */
    private static final float CLIP_CORNER_RADIUS_PORTION_TO_WIDTH = 0.01904762F;
    private static final int START_COLOR_ALPHA = 255;
    private static final int END_COLOR_ALPHA = 237;
    private RectF mClipRect;
    private Path mClipPath;

    private GradientDrawable mGradient;

    /**
     * Constructor to create the card background
     * @param colors Gradient colors, can also be null or an empty list
     * @param angle Gradient angle
     */
    public BankCardBackgroundDrawable(int[] colors, int angle) {
        super();
        mClipRect = new RectF();
        mClipPath = new Path();
        mGradient = new GradientDrawable();
        mGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // For two or more colors, the caller's array is changed in place.
        mGradient.setColors(setAlphaOnColors(colors));
        // Negative angles can give a negative remainder. For example, -270 gives -90, which hits
        // the switch default LEFT_RIGHT.
        mGradient.setOrientation(getOrientationFromAngle((angle + 180) % 360));  //Gradient orientation is flipped. Moved back the orientation 180 degrees
    }

    /**
     * Adjust alpha on gradient colors. Makes the drawable semi transparent
     * @param colors Gradient colors
     * @return The new colors array with the adjusted color alpha values
     */
    private int[] setAlphaOnColors(int[] colors) {
        if (colors == null || colors.length == 0) {
            // Null or empty input gives a two-entry array holding color 0.
            return new int[] {0, 0};
        } else if (colors.length == 1) {
            // A single color is repeated into two entries, with its alpha untouched.
            return new int[] {colors[0], colors[0]};
        } else {
            for (int i = 0; i < colors.length; i++) {
                int alphaDiff = START_COLOR_ALPHA - END_COLOR_ALPHA;
                // Alpha falls linearly from 255 on the first color to 237 on the last, truncating.
                // For example, 3 colors get 255, 246, 237 and 4 colors get 255, 249, 243, 237.
                int alpha = alphaDiff * -i / (colors.length - 1) + START_COLOR_ALPHA;
                colors[i] = Color.argb(alpha, Color.red(colors[i]), Color.green(colors[i]), Color.blue(colors[i]));
            }
            return colors;
        }
    }

    /**
     *
     * @param angle An angle in degrees; values not divisible by 45° are rounded to the nearest multiple of 45°
     * @return An Orientation enum value matching the specified angle
     */
    private GradientDrawable.Orientation getOrientationFromAngle(int angle) {
        if (angle % 45 != 0) {
            // Rounds to the nearest 45. For example, 100 becomes 90, and 340 becomes 360, which
            // falls to the default LEFT_RIGHT, the same as 0.
            angle = Math.round(angle / 45f) * 45;
        }
        switch (angle) {
            case 0: return GradientDrawable.Orientation.LEFT_RIGHT;
            case 45: return GradientDrawable.Orientation.BL_TR;
            case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135: return GradientDrawable.Orientation.BR_TL;
            case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225: return GradientDrawable.Orientation.TR_BL;
            case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315: return GradientDrawable.Orientation.TL_BR;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mClipRect.set(bounds);
        // The clip path is rebuilt on every bounds change, so the radius tracks the current width.
        float cornerRadius = mClipRect.width() * CLIP_CORNER_RADIUS_PORTION_TO_WIDTH;
        mClipPath.reset();
        mClipPath.addRoundRect(mClipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        mGradient.setBounds(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        // The clip only applies between save and restore, so it never affects later drawing on the
        // canvas.
        canvas.clipPath(mClipPath);
        mGradient.draw(canvas);
        canvas.restore();
    }

    /**
     * Alpha comes only from the gradient colors, not from this call.
     */
    @Override
    public void setAlpha(int alpha) {
        //no op
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        //no op
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // Fixed 330×205 intrinsic size, whatever bounds are later set.
        return INTRINSIC_WIDTH;
    }

    @Override
    public int getIntrinsicHeight() {
        return INTRINSIC_HEIGHT;
    }

}
