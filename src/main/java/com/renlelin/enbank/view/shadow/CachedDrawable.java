/*
 * Renders the inset child once into an ARGB bitmap the size of the bounds and replays that bitmap
 * on later draws. A bounds change drops the bitmap so the next draw renders again, and changes
 * inside the wrapped drawable show only after such a change.
 */
package com.renlelin.enbank.view.shadow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.annotation.NonNull;

/**
 * Insets a drawable and draws it once into a bitmap per size, for costly backgrounds that do not
 * change.
 */
public class CachedDrawable extends InsetDrawable {
    private Bitmap mCache;

    public CachedDrawable(Drawable drawable, int insetLeft, int insetTop, int insetRight, int insetBottom) {
        super(drawable, insetLeft, insetTop, insetRight, insetBottom);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The old bitmap has the wrong size for the new bounds, so it is dropped here and rebuilt
        // lazily in draw.
        mCache = null;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        // Empty bounds would give createBitmap a zero width or height, which it rejects.
        if (b.isEmpty()) return;
        if (mCache == null) {
            mCache = Bitmap.createBitmap(b.width(), b.height(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(mCache);
            // Moves the drawing so that bounds which do not start at 0,0 land at the bitmap's
            // origin.
            c.translate(-b.left, -b.top);
            super.draw(c);
        }
        canvas.drawBitmap(mCache, b.left, b.top, null);
    }
}
