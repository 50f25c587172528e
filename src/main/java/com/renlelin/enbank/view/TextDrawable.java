/*
 * Draws one string centred in its bounds. The paint starts at 14sp grey, and the style resource
 * then overrides the colour, the text size or the typeface, depending on its resource type. The
 * glyph bounds are measured once at construction and again on each size change, and draw uses them
 * for vertical centring.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * A short text drawn as a drawable, e.g. a currency sign at the end of an amount input. The style
 * resource may be a colour, a dimension (text size) or a font.
 */
public class TextDrawable extends SimpleDrawable {
    private final Context mContext;
    private final String mText;
    private final Rect mTextBounds = new Rect();

    public TextDrawable(Context context, int textRes, int styleRes) {
        this(context, context.getString(textRes), styleRes);
    }

    public TextDrawable(Context context, String text, int styleRes) {
        mContext = context;
        mText = text;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mPaint.setColor(0xFF808080);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // A resource of any other type keeps the defaults; an id that does not exist makes
        // getResourceTypeName throw.
        switch (context.getResources().getResourceTypeName(styleRes)) {
            case "color":
                mPaint.setColor(ContextCompat.getColor(context, styleRes));
                break;
            case "dimen":
                mPaint.setTextSize(context.getResources().getDimension(styleRes));
                break;
            case "font":
                mPaint.setTypeface(ResourcesCompat.getFont(context, styleRes));
                break;
        }
        // Must run after the paint setup, because the measured bounds depend on the final size and
        // typeface.
        measure();
    }

    public void setTextSize(int dimenRes) {
        mPaint.setTextSize(mContext.getResources().getDimension(dimenRes));
        measure();
        invalidateSelf();
    }

    private void measure() {
        mPaint.getTextBounds(mText, 0, mText.length(), mTextBounds);
    }

    @Override
    public int getIntrinsicWidth() {
        // The width is the text's advance width, rounded up; the height below is the font's full
        // ascent-to-descent span rather than the glyph bounds.
        return (int) Math.ceil(mPaint.measureText(mText));
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.ceil(mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        // Shifts by the centre of the measured glyph bounds, which lies above the baseline, so the
        // ink itself ends up centred.
        canvas.drawText(mText, b.exactCenterX(), b.exactCenterY() - mTextBounds.exactCenterY(), mPaint);
    }
}
