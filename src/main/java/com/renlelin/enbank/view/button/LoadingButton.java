/*
 * Wraps an inner Button, which fills the frame but takes no clicks or focus, and a centred 24dp
 * indeterminate spinner; the frame itself is what gets clicked. showLoading hides the text and
 * icons, shows the spinner and disables the frame. hideLoading puts them back and restores the
 * last state passed to setEnabled. Icon and enabled changes made during loading are stored and
 * only reach the frame once loading ends.
 */
package com.renlelin.enbank.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

/**
 * A Button with a progress indicator. While loading, the text is hidden, the spinner shows and
 * the button takes no clicks.
 */
public class LoadingButton extends FrameLayout {
    private final Button mButton;
    private final ProgressBar mProgress;
    /**
     * True between showLoading and hideLoading; setEnabled and the icon setters check it.
     */
    private boolean mLoading;
    /**
     * Last value passed to setEnabled; hideLoading restores it.
     */
    private boolean mEnabled = true;
    private Drawable mLeft, mRight;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mButton = new Button(context);
        mButton.setClickable(false);
        mButton.setFocusable(false);
        // The inner button copies the frame's pressed and enabled state, so its background reacts
        // to touches on the frame.
        mButton.setDuplicateParentStateEnabled(true);
        addView(mButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);
        int size = (int) (getResources().getDisplayMetrics().density * 24);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        // sorted by id, as obtainStyledAttributes requires
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text});
        // The attribute gives the size in pixels, hence COMPLEX_UNIT_PX; without it the value
        // would be read as sp and scaled a second time.
        if (a.hasValue(0)) mButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, 0));
        if (a.hasValue(1)) mButton.setTextColor(a.getColorStateList(1));
        mButton.setText(a.getText(2));
        a.recycle();
        a = context.obtainStyledAttributes(attrs, R.styleable.Button, defStyleAttr, 0);
        // Reads the same type attribute Button reads, because the inner button is built without
        // the layout's attributes.
        mButton.setType(a.getInt(R.styleable.Button_type, 0));
        a.recycle();
        setClickable(true);
        setFocusable(true);
    }

    public void setText(CharSequence text) {
        mButton.setText(text);
    }

    public void setText(int resId) {
        mButton.setText(resId);
    }

    public CharSequence getText() {
        return mButton.getText();
    }

    public void setType(int type) {
        mButton.setType(type);
    }

    public void showLoading() {
        mLoading = true;
        mButton.setShowText(false);
        // The icons are cleared here, but mLeft and mRight still hold them for hideLoading.
        mButton.setCompoundDrawablesRelative(null, null, null, null);
        mProgress.setVisibility(VISIBLE);
        super.setEnabled(false);
    }

    public void hideLoading() {
        mLoading = false;
        mProgress.setVisibility(GONE);
        mButton.setShowText(true);
        mButton.setCompoundDrawablesWithIntrinsicBounds(mLeft, null, mRight, null);
        // Uses mEnabled, so a setEnabled(false) made during loading keeps the button disabled
        // afterwards.
        super.setEnabled(mEnabled);
    }

    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        mButton.setEnabled(enabled);
        // The inner button is dimmed to half opacity when disabled, even during loading.
        mButton.setAlpha(enabled ? 1f : 0.5f);
        // During loading the frame stays disabled, and the new value waits in mEnabled.
        if (!mLoading) super.setEnabled(enabled);
    }

    public void setButtonIcon(int drawableRes, DrawableDirection direction) {
        Drawable d = ContextCompat.getDrawable(getContext(), drawableRes);
        // Only the side named by direction keeps the icon; the other side is cleared.
        mLeft = direction == DrawableDirection.DRAWABLE_LEFT ? d : null;
        mRight = direction == DrawableDirection.DRAWABLE_RIGHT ? d : null;
        mButton.setCompoundDrawablePadding((int) (getResources().getDisplayMetrics().density * 8));
        if (!mLoading) mButton.setCompoundDrawablesWithIntrinsicBounds(mLeft, null, mRight, null);
    }

    public void setButtonIcon(int drawableRes, DrawableDirection direction, int tint) {
        setButtonIcon(drawableRes, direction);
        Drawable d = mLeft != null ? mLeft : mRight;
        // mutate gives this drawable its own state, so the tint does not reach other uses of the
        // same resource.
        if (d != null) d.mutate().setColorFilter(tint, PorterDuff.Mode.SRC_IN);
    }

    public void setButtonIcon(Drawable drawable) {
        mLeft = null;
        mRight = drawable;
        if (!mLoading) mButton.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Colours the button with the colour resource and shows the icon resource tinted with
     * iconColor at the right.
     */
    public void setButtonBackground(int colorRes, int iconRes, int iconColor) {
        mButton.setBackground(ShadowDrawable.getButton(getContext(), colorRes, colorRes));
        Drawable d = ContextCompat.getDrawable(getContext(), iconRes);
        // A missing icon resource gives null; setButtonIcon then stores it, which clears both
        // icons.
        if (d != null) {
            d = d.mutate();
            d.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        }
        setButtonIcon(d);
    }
}
