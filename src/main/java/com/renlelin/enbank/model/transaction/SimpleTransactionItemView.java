/*
 * A compact view that shows one transaction's direction, amount and date. Construction inflates a
 * layout into the view and caches its icon and two text views. The two setTransaction overloads
 * and bind then restyle and fill those views, and clearTransaction blanks their content. Positive
 * amounts get the incoming colors and zero or negative amounts the outgoing ones; onMeasure makes
 * the view take the full width its parent offers.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.statement.StatementTransaction;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;

public class SimpleTransactionItemView extends ConstraintLayout {

    private AppCompatImageView mImageStateIcon;
    private AppCompatTextView mTextAmount;
    private AppCompatTextView mTextDateValue;

    public SimpleTransactionItemView(Context context) {
        super(context);
        initialize(context, null, 0);
    }

    public SimpleTransactionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public SimpleTransactionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor calls this, so the cached views exist before any setter runs. attachToRoot
     * true makes this view the parent of the layout's contents; attrs and defStyleAttr are not
     * read.
     */
    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_simple_transaction_view, this, true);
        mImageStateIcon = findViewById(R.id.imageView_stateIcon);
        mTextAmount = findViewById(R.id.textView_transactionAmount);
        mTextDateValue = findViewById(R.id.textView_dateTimeTransactionValue);
    }

    /**
     * Uses only the amount and the date, so styling follows bind's rules.
     */
    public void setTransaction(Transaction model) {
        long amount = model.getAmount();
        long transactionDate = model.getTransactionDate();

        bind(amount, transactionDate);
    }

    /**
     * Statement rows use two separate arrow drawables instead of one rotated arrow, and tint the
     * image view rather than the drawable. The sign test matches bind's, so an amount of 0 gets
     * the outgoing style.
     */
    public void setTransaction(StatementTransaction model) {
        Drawable icon;
        int iconColor;
        if (model.getAmount()>0) {
            icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_bold_green);
            iconColor = ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.successIcon));
            setBackgroundColor(ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.recipient_amount_bg_color)));
            mTextAmount.setTextColor(ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.recipient_amount_text_color)));
        } else {
            icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_bold_red);
            iconColor = ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.faildIcon));
            setBackgroundColor(ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.amount_minus_bg_color)));
            mTextAmount.setTextColor(ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.amount_minus_color)));
        }
        mImageStateIcon.setImageDrawable(icon);
        mImageStateIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);

        // Shows the absolute amount, so -75000 and 75000 give the same digits; the description
        // follows after a dash.
        String amountString = String.format("مبلغ %1$s ریال - %2$s", Utils.addThousandSeparator(Math.abs(model.getAmount())),model.getDesc());

        mTextAmount.setText(amountString);

        // The date text here comes from getTransactionTime.
        String dateTimeString = Utils.getJalaliFormattedDate(model.getTransactionTime(), true, true);
        mTextDateValue.setText(dateTimeString);
    }

    public void bind(long amount, long date) {
        // one arrow icon, rotated to point the other way for incoming amounts
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_transaction_direction_arrow).mutate();

        if (amount > 0) {

            setBackgroundColor(ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.recipient_amount_bg_color)));
            icon.setColorFilter(ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.successIcon)), PorterDuff.Mode.SRC_IN);
            // Rotation is set in both branches because a view bound again would otherwise keep the
            // previous transaction's rotation.
            mImageStateIcon.setRotation(180);
            mImageStateIcon.setImageDrawable(icon);
            mTextAmount.setTextColor(ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.recipient_amount_text_color)));
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.amount_minus_bg_color)));
            icon.setColorFilter(ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.faildIcon)), PorterDuff.Mode.SRC_IN);
            mImageStateIcon.setRotation(0);
            mImageStateIcon.setImageDrawable(icon);
            mTextAmount.setTextColor(ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.amount_minus_color)));
        }

        // Example: -2500 becomes "2500" before separators are added, and the result fills the
        // transaction_amount_string resource. Direction shows only through color and the arrow.
        String amountString = Utils.addThousandSeparator(String.valueOf(Math.abs(amount)));

        mTextAmount.setText(getContext().getString(R.string.transaction_amount_string, amountString));

        String dateTimeString = Utils.getJalaliFormattedDate(date, true, true);
        mTextDateValue.setText(dateTimeString);
    }

    /**
     * Clears the icon and texts only; background, text color and rotation stay as last set until
     * the next bind.
     */
    public void clearTransaction() {
        mImageStateIcon.setImageDrawable(null);
        mTextAmount.setText("");
        mTextDateValue.setText("");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always forced to EXACTLY the size the parent offers, so wrap_content still
        // fills that width; under an UNSPECIFIED spec that size may be 0. Height is measured as
        // requested.
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY) , heightMeasureSpec);
    }
}
