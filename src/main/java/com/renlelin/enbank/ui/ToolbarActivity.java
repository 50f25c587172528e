/*
 * Hosts subclass screens inside a shared toolbar layout: onCreate inflates activity_toolbar_base,
 * and the overridden setContentView then puts each subclass layout into the content container
 * instead of replacing the whole window. The toolbar has a title plus left, right and festival
 * image buttons, each with a word under it that shows only while its button is visible and holds a
 * drawable. Every method that changes a button's visibility or image ends by calling
 * showActionWords to keep the words in step. Taps on any button go through one shared listener,
 * which routes by view id to the per-button click methods and from there to the optional stored
 * listeners.
 */
package com.renlelin.enbank.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.main.FragmentBackStackManager;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.input.DigitFormatter;

/**
 * A Base Activity that supports Toolbar
 */
public class ToolbarActivity extends BaseActivity
        implements FragmentBackStackManager.TitleBar {

    private TextView mTextTitle;
    private ImageView mButtonLeftAction;
    protected ImageView mButtonRightAction;
    private ImageView mButtonFestivalAction;
    private TextView mTextLeftAction, mTextRightAction, mTextFestivalAction;
    private ViewGroup mContent;

    /**
     * Every button tap goes through here. Nothing is dispatched unless
     * UserActionTracker.isUserAct() returns true, and an id other than the three buttons falls
     * through the switch with no effect.
     */
    private View.OnClickListener mOnActionButtonClickListener = view -> {
        if (!UserActionTracker.isUserAct())
            return;
        switch (view.getId()) {
            case R.id.imageViewFestivalAction:
                onFestivalOnClicked(mButtonFestivalAction);
                break;
            case R.id.buttonLeftAction:
                onLeftActionClicked(mButtonLeftAction);
                break;
            case R.id.buttonRightAction:
                onRightActionClicked(mButtonRightAction);
                break;
        }
    };

    /**
     * Optional per-button handlers that the on...Clicked methods call when they are non-null; the
     * matching remove...Action method resets each one to null.
     */
    private View.OnClickListener mOnLeftActionClickListener;
    private View.OnClickListener mOnRightActionClickListener;
    private View.OnClickListener mOnFestivalClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The super call is needed because this class overrides setContentView to inflate into
        // mContent, which is still null here; the base layout must be in place before any
        // findViewById below.
        super.setContentView(R.layout.activity_toolbar_base);
        mTextTitle = findViewById(R.id.text_title);
        mButtonLeftAction = findViewById(R.id.buttonLeftAction);
        mButtonFestivalAction = findViewById(R.id.imageViewFestivalAction);
        mButtonRightAction = findViewById(R.id.buttonRightAction);
        mTextLeftAction = findViewById(R.id.textLeftAction);
        mTextFestivalAction = findViewById(R.id.textFestivalAction);
        mTextRightAction = findViewById(R.id.textRightAction);
        mContent = findViewById(R.id.containerContent);

        // Every later change to the title text, including those made by setToolbarTitle, passes
        // through this DigitFormatter watcher.
        mTextTitle.addTextChangedListener(new DigitFormatter(this,mTextTitle));

        mButtonLeftAction.setOnClickListener(mOnActionButtonClickListener);
        mButtonRightAction.setOnClickListener(mOnActionButtonClickListener);
        mButtonFestivalAction.setOnClickListener(mOnActionButtonClickListener);
        // A tap on a button's word is a tap on the button.
        mTextLeftAction.setOnClickListener(v -> mButtonLeftAction.performClick());
        mTextFestivalAction.setOnClickListener(v -> mButtonFestivalAction.performClick());
        mTextRightAction.setOnClickListener(v -> mButtonRightAction.performClick());
    }

    /**
     * Each action button's word shows under it while the button shows an icon.
     */
    private void showActionWords() {
        mTextLeftAction.setVisibility(shownWithIcon(mButtonLeftAction) ? View.VISIBLE : View.GONE);
        mTextFestivalAction.setVisibility(shownWithIcon(mButtonFestivalAction) ? View.VISIBLE : View.GONE);
        mTextRightAction.setVisibility(shownWithIcon(mButtonRightAction) ? View.VISIBLE : View.GONE);
    }

    /**
     * True only for a VISIBLE button that holds an image, so an INVISIBLE or GONE button, or a
     * visible one with no drawable, hides its word.
     */
    private static boolean shownWithIcon(ImageView button) {
        return button.getVisibility() == View.VISIBLE && button.getDrawable() != null;
    }

    /**
     * The word under the right action button; the layout's is "back".
     */
    protected void setRightActionWord(@StringRes int resId) {
        mTextRightAction.setText(resId);
    }

    /**
     * The buttons go GONE here, so the showActionWords call at the end hides all three words.
     */
    public void hideToolbar() {
        mTextTitle.setVisibility(View.GONE);
        mButtonLeftAction.setVisibility(View.GONE);
        mButtonRightAction.setVisibility(View.GONE);
        mButtonFestivalAction.setVisibility(View.GONE);
        showActionWords();
    }

    public void showToolbar() {
        mTextTitle.setVisibility(View.VISIBLE);
        // A button with no drawable becomes INVISIBLE, so it keeps its space in the layout but
        // shows nothing and its word stays hidden.
        mButtonLeftAction.setVisibility(null != mButtonLeftAction.getDrawable() ? View.VISIBLE : View.INVISIBLE);
        mButtonRightAction.setVisibility(null != mButtonRightAction.getDrawable() ? View.VISIBLE : View.INVISIBLE);
        mButtonFestivalAction.setVisibility(null != mButtonFestivalAction.getDrawable() ? View.VISIBLE : View.INVISIBLE);
        showActionWords();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        setToolbarTitle(title);
    }

    private void setToolbarTitle(CharSequence title) {
        mTextTitle.setVisibility(View.VISIBLE);
        // A width of zero means the view has not been laid out yet, so the text is held back until
        // the next layout change.
        if (mTextTitle.getWidth() > 0) {
            mTextTitle.setText(title);
        } else {
            mTextTitle.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v,
                                           int left,
                                           int top,
                                           int right,
                                           int bottom,
                                           int oldLeft,
                                           int oldTop,
                                           int oldRight,
                                           int oldBottom) {
                    // The listener removes itself first so it runs once per wait. The retry calls
                    // setToolbarTitle again, which registers a new listener if the width is still
                    // zero.
                    mTextTitle.removeOnLayoutChangeListener(this);
                    setToolbarTitle(title);
                }
            });
        }
    }

    @Override
    public void setLeftAction(@DrawableRes int resId) {
        setLeftAction(ContextCompat.getDrawable(this, resId));
    }

    public void setLeftAction(Drawable drawable) {
        mButtonLeftAction.setVisibility(View.VISIBLE);
        mButtonLeftAction.setImageDrawable(drawable);
        showActionWords();
    }

    public void removeLeftAction() {
        // INVISIBLE keeps the button's space, and its drawable stays in place, so a later
        // showToolbar call makes it VISIBLE again. The stored listener is dropped, so even then a
        // tap reaches no handler.
        mButtonLeftAction.setVisibility(View.INVISIBLE);
        mOnLeftActionClickListener = null;
        showActionWords();
    }

    @Override
    public void setFestivalAction(int resId) {
        setFestivalAction(ContextCompat.getDrawable(this, resId));
    }

    public void removeFestivalAction() {
        // Unlike the left and right buttons, the festival button goes GONE here and gives up its
        // layout space.
        mButtonFestivalAction.setVisibility(View.GONE);
        mOnFestivalClickListener = null;
        showActionWords();
    }

    public void setFestivalAction(Drawable drawable) {
        mButtonFestivalAction.setVisibility(View.VISIBLE);
        mButtonFestivalAction.setImageDrawable(drawable);
        showActionWords();
    }

    @Override
    public CharSequence getOriginalTitle() {
        return this.getTitle();
    }

    public void setRightAction(@DrawableRes int resId) {
        setRightAction(ContextCompat.getDrawable(this, resId));
    }

    public void setRightAction(Drawable drawable) {
        mButtonRightAction.setImageDrawable(drawable);
        mButtonRightAction.setVisibility(View.VISIBLE);
        showActionWords();
    }

    public void setRightActionNoTintColor(Drawable drawable) {
        // setColorFilter with 0 applies a fully transparent colour in SRC_ATOP mode, which leaves
        // the drawable's own colours. The filter stays on this button for later setRightAction
        // calls, because they do not reset it.
        mButtonRightAction.setColorFilter(0);
        mButtonRightAction.setImageDrawable(drawable);
        mButtonRightAction.setVisibility(View.VISIBLE);
        showActionWords();
    }

    public void removeRightAction() {
        mButtonRightAction.setVisibility(View.INVISIBLE);
        mOnRightActionClickListener = null;
        showActionWords();
    }

    public void onLeftActionClicked(View view) {
        if(null != mOnLeftActionClickListener)
            mOnLeftActionClickListener.onClick(view);
    }

    public void onFestivalOnClicked(View view) {
        if(null != mOnFestivalClickListener)
            mOnFestivalClickListener.onClick(view);
    }

    public void onRightActionClicked(View view) {
        // The soft keyboard is hidden on every right-button tap, even when no listener is set.
        Utils.hideSoftInputKeyBoard(this,view);
        if(null != mOnRightActionClickListener)
            mOnRightActionClickListener.onClick(view);

    }

    @Override
    public void setToolbarOver() {
        setToolbarInset(false);
    }

    @Override
    public void setToolbarInset() {
        setToolbarInset(true);
    }

    private void setToolbarInset(boolean isInset){
        // Over mode (false) lets the content start at the top of the root, under the toolbar, and
        // hides the title while keeping its space. Inset mode (true) shows the title and places
        // the content below the guidlineToolbar guideline.
        mTextTitle.setVisibility(isInset ? View.VISIBLE : View.INVISIBLE);
        ConstraintLayout rootLayout = findViewById(R.id.containerRoot);
        ConstraintSet set = new ConstraintSet();
        // Cloning copies all current constraints of the root, so applying the set back changes
        // only the content's top edge.
        set.clone(rootLayout);
        if(isInset)
            set.connect(mContent.getId(), ConstraintSet.TOP, R.id.guidlineToolbar, ConstraintSet.BOTTOM);
        else
            set.connect(mContent.getId(), ConstraintSet.TOP, rootLayout.getId(), ConstraintSet.TOP);

        set.applyTo(rootLayout);
    }

    protected View getRightActionButtonView() {
        return mButtonRightAction;
    }
    protected View getContentView() {
        return mContent;
    }

    @Override
    public void setContentView(int layoutResId) {
        // Any earlier subclass layout is removed first, then the new one is inflated and attached
        // inside mContent. This relies on mContent, so it may only be called after onCreate has
        // run.
        mContent.removeAllViews();
        getLayoutInflater().inflate(layoutResId, mContent, true);
    }

}
