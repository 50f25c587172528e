/*
 * Builds a vertical stack in code: a title, a row holding the single-line edit and an icon box (an
 * icon with an optional word under it), and an error line. XML attributes are read once in the
 * constructor and go through the same setters used at runtime. The title works in one of two ways:
 * plain setTitle text, or a big/small pair that updateTitle swaps between the hint and the title
 * line as focus and text change.
 */
package com.renlelin.enbank.view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;

/**
 * Labelled text field: a title above an EditText with an optional clickable icon, and an error
 * line below. XML: android:hint is the title; android:inputType, android:maxLength,
 * android:imeOptions, android:text and android:drawableEnd apply to the inner EditText.
 */
public class TextInput extends LinearLayout {

    public interface OnEditorActionListener {
        boolean onEditorAction(TextInput input, int actionId, KeyEvent event);
    }

    // sorted by id, as obtainStyledAttributes requires
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.maxLength,
            android.R.attr.inputType, android.R.attr.imeOptions, android.R.attr.drawableEnd};

    /**
     * Protected so subclasses can reach the inner views. mTitle's text is overwritten by
     * updateTitle once a big or small title is set.
     */
    protected final TextView mTitle;
    protected final EditText mEditText;
    protected final ImageView mIcon;
    private final TextView mIconWord;
    protected final TextView mError;
    /**
     * Both null until set; while both are null, updateTitle leaves the title and hint alone.
     */
    private CharSequence mBigTitle, mSmallTitle;

    public TextInput(Context context) {
        this(context, null);
    }

    public TextInput(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        mTitle = new TextView(context);
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.input_title_textcolor));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        mEditText = new AppCompatEditText(context);
        mEditText.setSingleLine();
        row.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mIcon = new ImageView(context);
        mIcon.setVisibility(GONE);
        int p = (int) (8 * dp);
        mIcon.setPadding(p, p, p, p);
        // The icon's word shows under it; a tap on the word taps the icon.
        mIconWord = new TextView(context);
        mIconWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mIconWord.setVisibility(GONE);
        mIconWord.setOnClickListener(v -> mIcon.performClick());
        LinearLayout iconBox = new LinearLayout(context);
        iconBox.setOrientation(VERTICAL);
        iconBox.setGravity(Gravity.CENTER_HORIZONTAL);
        iconBox.addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        iconBox.addView(mIconWord, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(iconBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mError = new TextView(context);
        mError.setTextColor(ContextCompat.getColor(context, R.color.input_error_textcolor));
        mError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mError.setVisibility(GONE);
        addView(mError, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Indices follow the ATTRS order: 0 text, 1 hint used as the title, 2 maxLength, 3
        // inputType, 4 imeOptions, 5 drawableEnd used as the icon.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        if (a.hasValue(0)) mEditText.setText(a.getText(0));
        if (a.hasValue(1)) setTitle(a.getText(1));
        // Goes through setMaxLength, so this filter replaces any filters on the edit.
        if (a.hasValue(2)) setMaxLength(a.getInt(2, 0));
        if (a.hasValue(3)) setInputType(a.getInt(3, 0));
        if (a.hasValue(4)) mEditText.setImeOptions(a.getInt(4, 0));
        if (a.hasValue(5)) setIcon(a.getDrawable(5));
        a.recycle();
        // A focus change moves the titles. Typing while focused needs no update, because the field
        // is already collapsed.
        mEditText.setOnFocusChangeListener((v, hasFocus) -> updateTitle());
    }

    public EditText getInnerEditText() {
        return mEditText;
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
        // Text set from code may fill an unfocused field, and no focus change follows, so the
        // titles are recomputed here.
        updateTitle();
    }

    public void setText(int resId) {
        setText(getResources().getText(resId));
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    /**
     * The big title shows as the hint while the field is empty and unfocused; the small title
     * shows above the field otherwise.
     */
    public void setBigTitle(CharSequence title) {
        mBigTitle = title;
        updateTitle();
    }

    public void setSmallTitle(CharSequence title) {
        mSmallTitle = title;
        updateTitle();
    }

    private void updateTitle() {
        // Without a big or small title, the title line and hint stay as setTitle and XML left
        // them.
        if (mBigTitle == null && mSmallTitle == null) return;
        // With big "Amount" and small "Amount in Rials": an empty, unfocused field shows no title
        // and the hint "Amount". Once focused or filled, it shows the title "Amount in Rials" and
        // no hint.
        boolean collapsed = mEditText.hasFocus() || mEditText.length() > 0;
        // With only a small title set, the title line always shows it. With only a big title, the
        // title line is empty in both states.
        mTitle.setText(collapsed || mBigTitle == null ? mSmallTitle : null);
        mEditText.setHint(collapsed ? null : mBigTitle);
    }

    /**
     * Shows the message below the field; with requestFocus the field also takes the focus.
     */
    public void setError(CharSequence error, boolean requestFocus) {
        mError.setText(error);
        mError.setVisibility(error == null || error.length() == 0 ? GONE : VISIBLE);
        // Focus goes to the inner edit rather than this layout, so the keyboard targets the field.
        if (requestFocus) mEditText.requestFocus();
    }

    public void setError(int resId, boolean requestFocus) {
        setError(getResources().getText(resId), requestFocus);
    }

    public void removeError() {
        setError(null, false);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEditText.setEnabled(enabled);
        mIcon.setEnabled(enabled);
        mIconWord.setEnabled(enabled);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        mEditText.removeTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(OnEditorActionListener listener) {
        // Wrapped so the listener receives this TextInput instead of the inner EditText; null
        // removes the listener.
        mEditText.setOnEditorActionListener(listener == null ? null : (v, actionId, event) -> listener.onEditorAction(this, actionId, event));
    }

    public void setInputType(int type) {
        mEditText.setInputType(type);
        // A number field takes Persian digits too: a DigitFormatter shows the typed digits as those.
        if ((type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER) {
            // For the number class only, the key listener accepts ASCII and Persian digits and
            // nothing else. Other classes keep whatever setInputType installs.
            mEditText.setKeyListener(DigitsKeyListener.getInstance("0123456789\u06F0\u06F1\u06F2\u06F3\u06F4\u06F5\u06F6\u06F7\u06F8\u06F9"));
            // setKeyListener also changes the edit's input type to the listener's own. Setting the
            // raw type again brings back the requested keyboard without replacing the key
            // listener.
            mEditText.setRawInputType(type);
        }
    }

    public void setSingleLine(boolean singleLine) {
        mEditText.setSingleLine(singleLine);
    }

    public void setMaxLength(int maxLength) {
        // A single LengthFilter replaces every filter, so filters added earlier are dropped.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        mIcon.setVisibility(icon == null ? GONE : VISIBLE);
        // The word shows only when an icon is set and the word has text.
        mIconWord.setVisibility(icon == null || mIconWord.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * The word under the icon: what a tap on the icon opens.
     */
    public void setIconWord(int resId) {
        mIconWord.setText(resId);
        // The word copies the icon's visibility, so setIcon and setIconWord can be called in
        // either order: without an icon, the word stays hidden.
        mIconWord.setVisibility(mIcon.getVisibility());
    }

    public void setIcon(int resId, int tintColor) {
        Drawable icon = ContextCompat.getDrawable(getContext(), resId);
        if (icon != null) {
            // mutate keeps the tint on this drawable alone, not on others loaded from the same
            // resource.
            icon = icon.mutate();
            icon.setTint(tintColor);
        }
        setIcon(icon);
    }

    public void setIcon(int resId) {
        // A resId of 0 hides the icon and its word.
        setIcon(resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId));
    }

    public void setOnIconClickListener(View.OnClickListener listener) {
        mIcon.setOnClickListener(listener);
    }

    @Override
    public void clearFocus() {
        // The inner edit loses focus first, so its focus listener runs updateTitle.
        mEditText.clearFocus();
        super.clearFocus();
    }
}
