/*
 * Builds a FrameLayout holding one centred, padded TextView whose first text comes from the
 * layout's android:text attribute; getTextView and both setText overloads then act directly on
 * that inner view.
 */
package com.renlelin.enbank.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Centered message shown in place of an empty list (android:text in XML).
 */
public class NoContentView extends FrameLayout {
    private final TextView mTextView;

    public NoContentView(Context context) {
        this(context, null);
    }

    public NoContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        // 16dp turned into pixels by the display density, e.g. 32 px of padding on each side at
        // density 2.
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        mTextView.setPadding(p, p, p, p);
        // Reads only android:text; with no attributes or no such attribute, getText(0) gives null
        // and the text stays empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTextView.setText(a.getText(0));
        a.recycle();
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public void setText(int resId) {
        mTextView.setText(resId);
    }
}
