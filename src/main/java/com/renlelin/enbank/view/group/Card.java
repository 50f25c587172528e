/*
 * Builds a vertical card in code: a header row of title, bank card title, help and action buttons,
 * then a description, a content container and a bottom row of secondary, neutral and positive
 * buttons. The setters fill in text and make the matching part visible, and the bottom row shows
 * while at least one of its buttons is visible. Content goes into mContainer and replaces whatever
 * it held, which is how ListCard installs its list. setEnabled passes the state to the three
 * bottom buttons.
 */
package com.renlelin.enbank.view.group;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renlelin.enbank.view.button.Button;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

/**
 * One step of a card stack: a header (title, help and action buttons), a description, the
 * content inflated into a container, and a row of secondary, neutral and positive buttons.
 * The help button shows until it is removed; the other optional parts stay hidden until they are set.
 */
public class Card extends LinearLayout {
    protected final TextView mTitle, mCardTitle, mDescription;
    protected final Button mHelpButton, mActionButton, mSecondaryButton, mNeutralButton;
    protected final LoadingButton mPositiveButton;
    protected final FrameLayout mContainer;
    private final LinearLayout mButtons;
    private final int mPadding;
    /**
     * Default description colours, saved before any change so that setDescription with a
     * non-warning type can restore them.
     */
    private final android.content.res.ColorStateList mDescriptionColors;

    public Card(Context context) {
        this(context, null);
    }

    public Card(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Card(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackground(ShadowDrawable.getBox(context));
        mPadding = dp(16);
        // Half of the 16dp padding goes above and below the card.
        setPadding(0, mPadding / 2, 0, mPadding / 2);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(mPadding, 0, mPadding, 0);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Weight 1 with zero width lets the title take all free space and pushes the other header
        // views to the end.
        header.addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mCardTitle = new TextView(context);
        mCardTitle.setVisibility(GONE);
        header.addView(mCardTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The help button is left visible, unlike the other optional parts.
        mHelpButton = smallButton(context, null);
        mHelpButton.setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.drawable.ic_menu_help, 0, 0, 0);
        header.addView(mHelpButton, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(32)));
        mActionButton = smallButton(context, null);
        mActionButton.setVisibility(GONE);
        header.addView(mActionButton, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(32)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mDescription = new TextView(context);
        // Must be read before any setTextColor call changes the colours.
        mDescriptionColors = mDescription.getTextColors();
        mDescription.setVisibility(GONE);
        mDescription.setPadding(mPadding, mPadding / 2, mPadding, 0);
        addView(mDescription, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mContainer = new FrameLayout(context);
        mContainer.setPadding(mPadding, mPadding / 2, mPadding, mPadding / 2);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mButtons = new LinearLayout(context);
        mButtons.setPadding(mPadding, 0, mPadding, 0);
        mSecondaryButton = new Button(context);
        mNeutralButton = new Button(context);
        mPositiveButton = new LoadingButton(context);
        // The positive button starts with type 1; setPositiveButton(type, resId) can change it.
        mPositiveButton.setType(1);
        // All three buttons share the row equally through weight 1, in the order secondary,
        // neutral, positive.
        for (View b : new View[]{mSecondaryButton, mNeutralButton, mPositiveButton}) {
            b.setVisibility(GONE);
            LayoutParams lp = new LayoutParams(0, dp(44), 1);
            lp.setMargins(dp(4), 0, dp(4), 0);
            mButtons.addView(b, lp);
        }
        // Stays hidden until showButton makes a button visible.
        mButtons.setVisibility(GONE);
        addView(mButtons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private Button smallButton(Context context, CharSequence text) {
        Button b = new Button(context);
        b.setText(text);
        b.setPadding(dp(8), 0, dp(8), 0);
        return b;
    }

    private int dp(int v) {
        // Truncates toward zero, so fractional pixel sizes round down.
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public FrameLayout getContainer() {
        return mContainer;
    }

    public void setContent(int layoutRes) {
        // Existing views are removed first, so the content is replaced rather than added to.
        mContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, mContainer, true);
    }

    public void setContent(View content) {
        mContainer.removeAllViews();
        mContainer.addView(content);
    }

    public void setContentHorizontalMargin(int margin) {
        // Only the left and right padding change; top and bottom keep their current values.
        mContainer.setPadding(margin, mContainer.getPaddingTop(), margin, mContainer.getPaddingBottom());
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    /**
     * Makes room in the header for the title of a bank card, set with setCardTitle.
     */
    public void setBankCardTitle() {
        // Only shows the header's second text view; its text comes from setCardTitle, which can be
        // called before or after this.
        mCardTitle.setVisibility(VISIBLE);
    }

    public void setCardTitle(CharSequence title) {
        mCardTitle.setText(title);
    }

    public void setDescription(CharSequence description) {
        mDescription.setText(description);
        mDescription.setVisibility(VISIBLE);
    }

    public void setDescription(int resId) {
        setDescription(getResources().getText(resId));
    }

    /**
     * The type picks the text colour like a Button type: 2 and 4 are warnings.
     */
    public void setDescription(int type, CharSequence description) {
        setDescription(description);
        // Types 2 and 4 give dark red text. Any other type restores the saved default colours,
        // undoing an earlier warning.
        if (type == 2 || type == 4)
            mDescription.setTextColor(getResources().getColor(android.R.color.holo_red_dark, getContext().getTheme()));
        else mDescription.setTextColor(mDescriptionColors);
    }

    public void removeDescription() {
        // Hides the description without clearing its text.
        mDescription.setVisibility(GONE);
    }

    public void setHelpButton() {
        mHelpButton.setVisibility(VISIBLE);
    }

    public void removeHelpButton() {
        mHelpButton.setVisibility(GONE);
    }

    public void setOnHelpClickListener(OnClickListener listener) {
        mHelpButton.setOnClickListener(listener);
    }

    public void setActionButtonTitle(CharSequence title) {
        mActionButton.setText(title);
        mActionButton.setVisibility(VISIBLE);
    }

    public void setActionButtonIcon(int drawableRes) {
        // The icon is drawn at its own size before the text, which is left unchanged.
        mActionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
        mActionButton.setVisibility(VISIBLE);
    }

    public void setActionButtonIcon(int drawableRes, int tint) {
        setActionButtonIcon(drawableRes);
        // The tint applies to every compound drawable of the action button, including the one just
        // set.
        mActionButton.setCompoundDrawableTintList(android.content.res.ColorStateList.valueOf(tint));
    }

    public void setActionButtonBackgroundColor(int color) {
        // Replaces the button background with a box of the given colour.
        mActionButton.setBackground(ShadowDrawable.getBox(getContext(), color));
    }

    public void setActionButtonTitleColor(int color) {
        mActionButton.setTextColor(color);
    }

    public void setOnActionButtonClickListener(OnClickListener listener) {
        mActionButton.setOnClickListener(listener);
    }

    public LoadingButton getPositiveButton() {
        return mPositiveButton;
    }

    public void setPositiveButton(CharSequence text) {
        showButton(mPositiveButton);
        mPositiveButton.setText(text);
    }

    public void setPositiveButton(int resId) {
        setPositiveButton(getResources().getText(resId));
    }

    /**
     * The type is applied after the text and visibility are set.
     */
    public void setPositiveButton(int type, int resId) {
        setPositiveButton(resId);
        mPositiveButton.setType(type);
    }

    public void setSecondaryButton(int type, CharSequence text) {
        showButton(mSecondaryButton);
        mSecondaryButton.setText(text);
        mSecondaryButton.setType(type);
    }

    public void setSecondaryButton(int type, int resId) {
        setSecondaryButton(type, getResources().getText(resId));
    }

    public void removeSecondaryButton() {
        hideButton(mSecondaryButton);
    }

    public void setNeutralButton(CharSequence text) {
        showButton(mNeutralButton);
        mNeutralButton.setText(text);
    }

    public void setNeutralButton(int resId) {
        setNeutralButton(getResources().getText(resId));
    }

    private void showButton(View button) {
        // The row is shown together with the button, since the row starts hidden.
        button.setVisibility(VISIBLE);
        mButtons.setVisibility(VISIBLE);
    }

    private void hideButton(View button) {
        button.setVisibility(GONE);
        // Rechecks every button in the row and hides the row only when none is visible. For
        // example, removing the secondary button while the positive one shows keeps the row.
        boolean any = false;
        for (int i = 0; i < mButtons.getChildCount(); i++)
            any |= mButtons.getChildAt(i).getVisibility() == VISIBLE;
        mButtons.setVisibility(any ? VISIBLE : GONE);
    }

    public void setOnPositiveButtonClickListener(OnClickListener listener) {
        mPositiveButton.setOnClickListener(listener);
    }

    public void setOnSecondaryButtonClickListener(OnClickListener listener) {
        mSecondaryButton.setOnClickListener(listener);
    }

    public void setOnNeutralButtonClickListener(OnClickListener listener) {
        mNeutralButton.setOnClickListener(listener);
    }

    public void setLoading(boolean loading) {
        // Only the positive button has a loading state.
        if (loading) mPositiveButton.showLoading();
        else mPositiveButton.hideLoading();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The header buttons keep their own enabled state.
        mPositiveButton.setEnabled(enabled);
        mSecondaryButton.setEnabled(enabled);
        mNeutralButton.setEnabled(enabled);
    }
}
