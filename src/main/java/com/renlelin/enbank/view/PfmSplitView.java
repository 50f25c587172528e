/*
 * Stacks a text line over a horizontal progress bar. setAmount and setTotalAmount each store their
 * value, with null taken as 0, and then redraw both the text and the bar. setIncome only recolours
 * the bar from a theme attribute.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;

/**
 * How much of a transaction's amount is already split: "split / total" over a bar in the income
 * or expense colour.
 */
public class PfmSplitView extends LinearLayout {
    private final TextView mText;
    private final ProgressBar mBar;
    private long mAmount, mTotal;

    public PfmSplitView(Context context) {
        this(context, null);
    }

    public PfmSplitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mText = new TextView(context);
        addView(mText);
        mBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar works in tenths of a percent, with 1000 as full, so the ratio keeps three
        // digits.
        mBar.setMax(1000);
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIncome(boolean income) {
        mBar.setProgressTintList(ColorStateList.valueOf(ThemeUtil.getAttributeColor(getContext(),
                income ? R.attr.colorAmountIncome : R.attr.colorAmountExpense)));
    }

    public void setAmount(Long amount) {
        mAmount = amount == null ? 0 : amount;
        update();
    }

    public void setTotalAmount(Long total) {
        mTotal = total == null ? 0 : total;
        update();
    }

    private void update() {
        mText.setText(Utils.decorateCurrency(getContext(), mAmount) + " / " + Utils.decorateCurrency(getContext(), mTotal));
        // A zero total gives an empty bar instead of a division by zero; otherwise the share is
        // scaled to 1000 and capped, e.g. 250 of 1000 gives 250 and 1500 of 1000 gives 1000.
        mBar.setProgress(mTotal == 0 ? 0 : (int) Math.min(1000, mAmount * 1000 / mTotal));
    }
}
