/*
 * Paints a rounded, shadowed box with a small triangular arrow pointing up from its top edge. Each
 * draw rebuilds the shape as one path from the current bounds. The arrow's x position comes from
 * the alignment and the RTL flag. getPadding reserves the corner radius on every side plus the
 * arrow height on top.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.viewholder.PopupBackgroundAlignment;

/**
 * Rounded popup background with an arrow on top pointing at the anchor. With LTR alignment the
 * arrow sits near the left edge, or near the right edge when drawTriangleRtl(true).
 */
public class PopupBackgroundDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final PopupBackgroundAlignment mAlignment;
    private final float mRadius, mArrow;
    /**
     * Only read when the alignment is not CENTER.
     */
    private boolean mRtl = false;

    public PopupBackgroundDrawable(Context context, PopupBackgroundAlignment alignment) {
        mAlignment = alignment;
        mPaint.setColor(ContextCompat.getColor(context, R.color.box_solid));
        mPaint.setShadowLayer(context.getResources().getDimension(R.dimen.box_shadowradius) / 2, 0,
                context.getResources().getDimension(R.dimen.box_shadowyoffset), ContextCompat.getColor(context, R.color.box_shadow));
        mRadius = context.getResources().getDimension(R.dimen.box_cornerradius);
        // 8dp in pixels, used both as the arrow's half-width and as its height.
        mArrow = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void drawTriangleRtl(boolean rtl) {
        mRtl = rtl;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float inset = mRadius / 2;
        // The box is inset by half the corner radius on each side, and it is also moved down by
        // the arrow height, which is the space the arrow takes above it.
        RectF box = new RectF(b.left + inset, b.top + mArrow + inset, b.right - inset, b.bottom - inset);
        // For CENTER the arrow sits at the box centre; otherwise it sits one radius plus two arrow
        // widths in from the right edge (RTL) or the left edge. For example, a 12 px radius and a
        // 16 px arrow put it 44 px inside the box.
        float x = mAlignment == PopupBackgroundAlignment.CENTER ? box.centerX()
                : mRtl ? box.right - mRadius - 2 * mArrow : box.left + mRadius + 2 * mArrow;
        mPath.reset();
        mPath.addRoundRect(box, mRadius, mRadius, Path.Direction.CW);
        // The base starts one pixel inside the box so the triangle overlaps the rounded rect and
        // leaves no gap between them.
        mPath.moveTo(x - mArrow, box.top + 1);
        mPath.lineTo(x, box.top - mArrow);
        mPath.lineTo(x + mArrow, box.top + 1);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        int p = (int) mRadius;
        padding.set(p, p + (int) mArrow, p, p);
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
