/*
 * A horizontal row splitting its width evenly between a label and an end-aligned value, both built
 * in code. The label can be preset from android:text in XML and changed later with setLabel; the
 * value is set with setValue.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A label with its value beside it; the label may come from android:text in XML.
 */
public class LabelValueView extends LinearLayout {
    private final TextView mLabel, mValue;

    public LabelValueView(Context context) {
        this(context, null);
    }

    public LabelValueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelValueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        int p = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(0, p, 0, p);
        mLabel = new TextView(context);
        // Zero width with weight 1 on each child splits the row into two equal halves.
        addView(mLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mValue = new TextView(context);
        mValue.setGravity(Gravity.END);
        addView(mValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Only android:text is read. When attrs is null, as from the one-argument constructor,
        // getText gives null and the label starts empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mLabel.setText(a.getText(0));
        // The TypedArray has to be recycled once its value has been read.
        a.recycle();
    }

    public void setLabel(CharSequence label) {
        mLabel.setText(label);
    }

    public void setValue(CharSequence value) {
        mValue.setText(value);
    }
}
