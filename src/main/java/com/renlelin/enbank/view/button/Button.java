package com.renlelin.enbank.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

/**
 * Text button with a shadowed rounded background chosen by its type: 1 and 3 positive, 2 and 4
 * negative, any other type the default look.
 */
public class Button extends AppCompatTextView {
    private int mType;
    private CharSequence mText;

    public Button(Context context) {
        this(context, null);
    }

    public Button(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Button(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        // Each type's background is a dark solid colour: the text is light on it, unless the layout gives a colour.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null)
            setTextColor(ContextCompat.getColor(context, R.color.button_text));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Button, defStyleAttr, 0);
        setType(a.getInt(R.styleable.Button_type, 0));
        a.recycle();
    }

    public void setType(int type) {
        mType = type;
        Context c = getContext();
        setBackground(type == 1 || type == 3 ? ShadowDrawable.getPositiveButton(c)
                : type == 2 || type == 4 ? ShadowDrawable.getNegativeButton(c) : ShadowDrawable.getDefaultButton(c));
    }

    /**
     * Hides the text while keeping it, so the button keeps its place, e.g. behind a progress view.
     */
    public void setShowText(boolean show) {
        if (show) {
            if (mText != null) setText(mText);
            mText = null;
        } else if (mText == null) {
            mText = getText();
            setText("");
        }
    }
}
