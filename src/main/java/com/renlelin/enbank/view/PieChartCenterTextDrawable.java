/*
 * Draws a filled circle in the theme's chart background colour across its bounds, with the balance
 * as currency text centred on it. The text is formatted once in the constructor, so a changed
 * balance needs a new drawable.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;

/**
 * The hole of the pie chart: a filled circle with the current balance written in its middle.
 */
public class PieChartCenterTextDrawable extends SimpleDrawable {
    private final String mText;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartCenterTextDrawable(Context context, Long balance) {
        mPaint.setColor(ThemeUtil.getAttributeColor(context, R.attr.pfm_chart_background));
        // A null balance is shown as a zero amount.
        mText = String.valueOf(Utils.decorateCurrency(context, balance == null ? 0 : balance));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFF808080);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f, mPaint);
        // Subtracting half of ascent plus descent centres the glyphs instead of the baseline;
        // ascent is negative, so this moves the baseline down.
        canvas.drawText(mText, b.exactCenterX(), b.exactCenterY() - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
    }
}
