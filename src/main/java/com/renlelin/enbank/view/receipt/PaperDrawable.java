/*
 * Builds a receipt-paper shape with square top corners, a rounded corner at each bottom side and a
 * bottom edge cut by evenly spaced semicircular notches. onBoundsChange rebuilds the outline path
 * and sizes the shadow. draw paints the shadow first, then fills only the inside of the path with
 * a tiled paper bitmap.
 */
package com.renlelin.enbank.view.receipt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

public class PaperDrawable extends Drawable {

    private final Context mContext;
    private ShadowDrawable shadowDrawable;
    private Paint paint;
    private Path mPath = new Path();

    public PaperDrawable(Context context) {
        mContext = context;
        paint = new Paint();

        // The cast requires the paper resource to be a bitmap drawable, and REPEAT tiling lets the
        // texture fill any size.
        Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(mContext, R.drawable.exclusive_paper)).getBitmap();
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        paint.setShader(bitmapShader);

        shadowDrawable = new ShadowDrawable();
        Resources resources = context.getResources();
        shadowDrawable.setCornerRadius(resources.getDimension(R.dimen.box_cornerradius));
        shadowDrawable.setShadow(resources.getDimension(R.dimen.box_shadowradius), -0,
                resources.getDimension(R.dimen.box_shadowyoffset),
                ContextCompat.getColor(context, R.color.box_shadow));
    }

    /**
     * The paper looks the same whatever the state of the transaction.
     */
    public PaperDrawable(Context context, TransactionState state) {
        this(context);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int cornerRadius = mContext.getResources().getDimensionPixelSize(R.dimen.paperdrawable_cornerradius);
        int diameter = cornerRadius * 2;
        RectF corner = new RectF(bounds.right - diameter, bounds.bottom - diameter, bounds.right, bounds.bottom);
        int scallopRadius = mContext.getResources().getDimensionPixelSize(R.dimen.paperdrawable_scallopradius);
        // A circle of scallopRadius centered on the bottom edge, its right end sitting where the
        // bottom-right corner arc ends.
        RectF scallop = new RectF(bounds.right - cornerRadius - scallopRadius * 2, bounds.bottom - scallopRadius, bounds.right - cornerRadius, bounds.bottom + scallopRadius);
        mPath.reset();
        mPath.moveTo(bounds.left, bounds.top);
        mPath.lineTo(bounds.right, bounds.top);
        mPath.lineTo(bounds.right, bounds.bottom - cornerRadius);
        mPath.arcTo(corner, 0, 90);
        int lineWidth = bounds.width() - diameter;
        // Each notch is budgeted three radii of edge, two for its width and one for spacing, and
        // the leftover width is shared among the gaps. For width 300, corner radius 10 and scallop
        // radius 10: lineWidth 280, count 9, remainingLine 100, 8 gaps of 12, and the 4 pixels
        // lost to integer division land before the bottom-left corner.
        int count = (lineWidth / scallopRadius) / 3;
        int remainingLine = lineWidth - count * 2 * scallopRadius;
        int remainingEmpty = count - 1;
        // A single notch has no gap to share, and this check avoids dividing by zero; under three
        // radii of edge gives zero notches and a straight bottom.
        int space = remainingEmpty > 0 ? remainingLine / (remainingEmpty) : 0;
        while (count > 0) {
            // Starting at angle 0 and sweeping -180 runs over the top of the circle, so each notch
            // bites upward into the paper, traced right to left.
            mPath.arcTo(scallop, 0, -180);
            if (count > 1) {
                mPath.lineTo(scallop.left - space, bounds.bottom);
                scallop.offset(-space - scallop.width(), 0);
            }
            count--;
        }
        // Moves the same corner box to the left edge for the bottom-left arc.
        corner.offsetTo(bounds.left, corner.top);
        // Runs from the bottom of the corner box round to its left side; close then draws the
        // straight left edge back to the top-left.
        mPath.arcTo(corner, 90, 90);
        mPath.close();

        shadowDrawable.setBounds(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        shadowDrawable.draw(canvas);
        canvas.save();
        canvas.clipPath(mPath);
        canvas.drawPaint(paint);
        canvas.restore();
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        // do nothing
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // do nothing
    }

    @Override
    public int getOpacity() {
        // Translucent because the notches and corners leave pixels outside the path uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
