/*
 * Builds a search row in code: an icon, an edit that takes the leftover width, and a clear button
 * shown only while there is text. Each text change goes through afterTextChanged to the
 * overridable onQueryChanged, which passes the query to the listener. Subclasses hook in at that
 * point. The clear button empties the edit, which reports an empty query of its own, and only then
 * tells the clear listener.
 */
package com.renlelin.enbank.view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * One-line search field with a search icon and a clear button; reports every change of the
 * query. XML: android:hint is the hint of the empty field.
 */
public class SearchInput extends LinearLayout {

    public interface OnQueryChangedListener {
        void onQueryChanged(String query);
    }

    public interface OnClearButtonClickListener {
        void searchInputIsCleared();
    }

    private final EditText mEdit;
    private final ImageView mClear;
    private OnQueryChangedListener mOnQueryChangedListener;
    private OnClearButtonClickListener mOnClearButtonClickListener;

    public SearchInput(Context context) {
        this(context, null);
    }

    public SearchInput(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        // Eight density-independent pixels turned into pixels for the edit's padding.
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_menu_search);
        addView(icon);
        mEdit = new AppCompatEditText(context);
        mEdit.setSingleLine();
        mEdit.setBackground(null);
        mEdit.setPadding(p, p, p, p);
        addView(mEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // A single attribute is asked for, so index 0 is android:hint. The array must be recycled
        // once read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint}, defStyleAttr, 0);
        if (a.hasValue(0)) mEdit.setHint(a.getText(0));
        a.recycle();
        mClear = new ImageView(context);
        mClear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        mClear.setVisibility(GONE);
        // Setting "" fires the text watcher first, so the query listener gets "" before
        // searchInputIsCleared runs.
        mClear.setOnClickListener(v -> {
            mEdit.setText("");
            if (mOnClearButtonClickListener != null) mOnClearButtonClickListener.searchInputIsCleared();
        });
        addView(mClear);
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is GONE on an empty query, so it takes no room in the row.
                mClear.setVisibility(s.length() == 0 ? GONE : VISIBLE);
                onQueryChanged(s.toString());
            }
        });
    }

    /**
     * Each text change passes through here. Subclasses override it to see every query and must
     * call super to keep the listener informed.
     */
    protected void onQueryChanged(String query) {
        if (mOnQueryChangedListener != null) mOnQueryChangedListener.onQueryChanged(query);
    }

    public void setOnQueryChangedListener(OnQueryChangedListener listener) {
        mOnQueryChangedListener = listener;
    }

    public void setOnClearButtonClickListener(OnClearButtonClickListener listener) {
        mOnClearButtonClickListener = listener;
    }

    /**
     * Returns a String copy, while getSearchQuery below returns the live Editable of the edit.
     */
    public String getQuery() {
        return mEdit.getText().toString();
    }

    public CharSequence getSearchQuery() {
        return mEdit.getText();
    }

    /**
     * The hint of the empty field.
     */
    public void setSearchText(CharSequence text) {
        mEdit.setHint(text);
    }

    public void setSearchText(int resId) {
        mEdit.setHint(resId);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEdit.setEnabled(enabled);
        mClear.setEnabled(enabled);
    }
}
