/*
 * A vertical LinearLayout filled with rows at run time. Each row is its own LinearLayout with the
 * label TextView at index 0 and the value TextView at index 1. addRow(DetailRow) builds that row
 * through the protected addRow and then styles the returned value view. addRowByColor depends on
 * that child order to recolour the row it has just added, and clear removes every row.
 */
package com.renlelin.enbank.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.model.receipt.DetailRow;

/**
 * A column of label/value rows, e.g. the details of a receipt.
 */
public class DetailPairsView extends LinearLayout {

    public DetailPairsView(Context context) {
        this(context, null);
    }

    public DetailPairsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailPairsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void clear() {
        removeAllViews();
    }

    public TextView addRow(CharSequence label, CharSequence value) {
        return addRow(label, value, false);
    }

    /**
     * Adds the row unless it is hidden: its value (or value list, one per line) beside the label or
     * below it, in the row's colour and with its drawable; a copyable value is copied on a click.
     */
    public void addRow(DetailRow row) {
        if (!row.isVisible()) return;
        // A value list wins over the single value, and its entries are joined one per line.
        CharSequence value = row.getValueList() != null ? TextUtils.join("\n", row.getValueList()) : row.getValue();
        TextView valueView = addRow(row.getLabel(), value, row.isNextLineValue());
        // The row colour is a colour resource id, and 0 keeps the TextView's default colour.
        if (row.getValueColor() != 0) valueView.setTextColor(ContextCompat.getColor(getContext(), row.getValueColor()));
        if (row.getRightDrawable() != 0) {
            // The relative end slot puts the drawable on the right in left-to-right layouts and on
            // the left in right-to-left ones.
            valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, row.getRightDrawable(), 0);
            valueView.setCompoundDrawablePadding(dp(4));
        }
        // A row with a null value gets no listener. Otherwise the clip's label is the row label,
        // and the toast repeats the copied text.
        if (row.isCopyable() && value != null)
            valueView.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(row.getLabel(), value));
                Toast.makeText(getContext(), value, Toast.LENGTH_SHORT).show();
            });
    }

    /**
     * Adds the row with its value in the given colour value.
     */
    public void addRowByColor(DetailRow row, int color) {
        // Comparing the child count before and after tells whether a row was added, since a hidden
        // row adds nothing; the new row then sits at index before.
        int before = getChildCount();
        addRow(row);
        // The casts rely on the row layout built by addRow(label, value, boolean). Here the colour
        // is a colour value, not a resource id, and it overrides any colour the row set.
        if (getChildCount() > before)
            ((TextView) ((LinearLayout) getChildAt(before)).getChildAt(1)).setTextColor(color);
    }

    protected TextView addRow(CharSequence label, CharSequence value, boolean valueOnNextLine) {
        LinearLayout row = new LinearLayout(getContext());
        // With a next-line value, the label stacks above the value and both are full width.
        // Otherwise they sit side by side, and a weight of 1 each gives each one half the width.
        row.setOrientation(valueOnNextLine ? VERTICAL : HORIZONTAL);
        row.setPadding(0, dp(6), 0, dp(6));
        TextView labelView = new TextView(getContext());
        labelView.setText(label);
        row.addView(labelView, valueOnNextLine ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView valueView = new TextView(getContext());
        valueView.setText(value);
        // Side by side, the value hugs the end edge, opposite its label.
        valueView.setGravity(valueOnNextLine ? Gravity.START : Gravity.END);
        row.addView(valueView, valueOnNextLine ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return valueView;
    }

    protected int dp(int v) {
        // The cast truncates; for example, 6dp at density 2.625 gives 15.75, which becomes 15px.
        return (int) (v * getResources().getDisplayMetrics().density);
    }
}
