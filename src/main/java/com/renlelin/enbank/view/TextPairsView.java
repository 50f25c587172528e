/*
 * Builds label/value rows through the addRow and clear methods it inherits from DetailPairsView.
 * It keeps the value TextView of the editable label row. setDetails forgets that view along with
 * the rows. setLabelWithAction creates the label row the first time; after that it only updates
 * the row's text and click listener.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.DetailRow;

import java.util.List;

/**
 * Receipt details: label/value rows, plus a row for the user's label of the transaction that can
 * be clicked to edit it.
 */
public class TextPairsView extends DetailPairsView {
    private TextView mLabelValue;

    public TextPairsView(Context context) {
        super(context);
    }

    public TextPairsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextPairsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addRows(List<DetailRow> rows) {
        // A null list adds nothing.
        if (rows == null) return;
        for (DetailRow row : rows) addRow(row);
    }

    /**
     * Adds the row with its label and value in the given colour values.
     */
    public void addRow(DetailRow row, int labelColor, int valueColor) {
        int before = getChildCount();
        addRow(row);
        // If the child count did not grow, the inherited addRow added no row, so there is nothing
        // to colour.
        if (getChildCount() == before) return;
        // The new row sits at the old child count; its first child is coloured as the label and
        // its second as the value.
        LinearLayout line = (LinearLayout) getChildAt(before);
        ((TextView) line.getChildAt(0)).setTextColor(labelColor);
        ((TextView) line.getChildAt(1)).setTextColor(valueColor);
    }

    /**
     * Replaces all rows.
     */
    public void setDetails(List<DetailRow> rows) {
        clear();
        // Forgetting the old label view makes the next setLabelWithAction add a fresh label row
        // instead of updating a view that is no longer shown.
        mLabelValue = null;
        addRows(rows);
    }

    public void addLabelRow(String label, OnClickListener onClick) {
        mLabelValue = addRow(getResources().getString(R.string.textpairs_label), label);
        // The edit icon goes at the end in relative terms, so it moves to the left under RTL.
        mLabelValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, android.R.drawable.ic_menu_edit, 0);
        mLabelValue.setOnClickListener(onClick);
    }

    public void setLabelWithAction(String label, OnClickListener onClick) {
        if (mLabelValue == null) addLabelRow(label, onClick);
        else {
            mLabelValue.setText(label);
            mLabelValue.setOnClickListener(onClick);
        }
    }

    public void updateLabel(String label) {
        // Does nothing until a label row exists.
        if (mLabelValue != null) mLabelValue.setText(label);
    }

    public void setLabel(String label) {
        updateLabel(label);
    }
}
