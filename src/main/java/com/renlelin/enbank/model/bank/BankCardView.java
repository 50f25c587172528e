/*
 * A custom View that draws a bank card by holding a BankCardDrawable, sizing it to the whole view
 * and drawing it in onDraw. setBank and setUserCard each build a new drawable, pass it the stored
 * expiration-date flag and resize it, while onLayout resizes it again after every layout pass.
 * onMeasure keeps the drawable's intrinsic aspect ratio, and a touch inside the drawable's copy
 * band copies the card number only while a user card is set.
 */
package com.renlelin.enbank.model.bank;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.util.Utils;

public class BankCardView
        extends View {
    /*
     * Instance vars:
     */
    private BankCardDrawable mDrawable = null;
    /**
     * Held by the view because setBank and setUserCard replace the drawable, and each new one must
     * receive the current setting.
     */
    private boolean mShowExpirationDate = true;


    /**
     * mBank and mUserCard are kept exclusive: each setter clears the other field.
     */
    private BankModel mBank = null;
    private UserCard mUserCard = null;

    /*
     * Constructor
     * -----------
     */
    public BankCardView(Context context) {
        super(context);

        initialize(context, null, 0, 0);
    }

    /*
     * Constructor
     * -----------
     */
    public BankCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs, 0, 0);
    }

    /*
     * Constructor
     * -----------
     */
    public BankCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context, attrs, defStyleAttr, 0);
    }

    /*
     * Constructor
     * -----------
     */
    public BankCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initialize(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Helper method for constructors
     */
    private void initialize(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public void setBank(BankModel bank) {
        mBank = bank;
        // Clearing the card stops touches from copying a number that is no longer shown.
        mUserCard = null;
        mDrawable = new BankCardDrawable(getContext(), bank);
        mDrawable.setShowExpirationDate(mShowExpirationDate);
        // Setting bounds runs the drawable's onBoundsChange, which scales every position to the
        // current view size before the next draw.
        updateDrawableBounds();
        invalidate();
    }

    public void setUserCard(UserCard userCard, BankModel bank) {
        mBank = null;
        mUserCard = userCard;
        // The drawable passes null as the bank when userCard is null, so a null card draws
        // placeholders whatever bank is given.
        mDrawable = new BankCardDrawable(getContext(), userCard, bank);
        mDrawable.setShowExpirationDate(mShowExpirationDate);
        mDrawable.setShowExpirationDate(mShowExpirationDate);
        updateDrawableBounds();
        invalidate();
    }

    public UserCard getUserCard() {
        return mUserCard;
    }

    public void setShowExpirationDate(boolean showMark) {
        mShowExpirationDate = showMark;

        if (mDrawable != null) {
            mDrawable.setShowExpirationDate(showMark);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int unspecifiedHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int unspecifiedWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);


        int windowPhoneWidth = widthMode;
        int windowPhoneHeight = heightMode;
        int width = mDrawable.getIntrinsicWidth();
        int height = mDrawable.getIntrinsicHeight();

        // Width takes priority: an exact width, or an at-most width smaller than the intrinsic
        // width, fixes the width and derives the height from the intrinsic ratio, e.g. intrinsic
        // 300 by 200 with exact width 600 gives height 400.
        if (windowPhoneWidth == MeasureSpec.EXACTLY || (windowPhoneWidth == MeasureSpec.AT_MOST && width > unspecifiedWidth)) {
            width = unspecifiedWidth;
            height = (int) ((float) (mDrawable.getIntrinsicHeight() * width) / mDrawable.getIntrinsicWidth());
        } else if (windowPhoneHeight == MeasureSpec.EXACTLY || (windowPhoneHeight == MeasureSpec.AT_MOST && height > unspecifiedHeight)) {
            // Reached only when the width is unspecified or its at-most limit already fits, so the
            // height then fixes the size.
            height = unspecifiedHeight;
            width = (int) ((float) height * mDrawable.getIntrinsicWidth() / mDrawable.getIntrinsicHeight());
        }
        // With neither branch taken, the intrinsic size is used unchanged.
        this.setMeasuredDimension(width, height);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        updateDrawableBounds();
    }

    private void updateDrawableBounds() {
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mDrawable != null) {
            mDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The copy rect spans the full drawable width, so any touch strictly inside its vertical
        // band copies the number.
        if (this.mDrawable != null && mUserCard != null && this.mDrawable.getCopyRect().left < event.getX() && this.mDrawable.getCopyRect().right > event.getX() && this.mDrawable.getCopyRect().top < event.getY() && this.mDrawable.getCopyRect().bottom > event.getY()) {
            Utils.copyText(getContext(), getResources().getString(R.string.card_number), mUserCard.getPan());

        }
        // The copy does not consume the event, so normal click handling still runs.
        return super.onTouchEvent(event);
    }
}
