/*
 * Renders one loan installment row in the installments list. bind stores the installment and
 * whether it is the current one, then sets the year header, the dividers, the details badge, the
 * tinted status icon, the penalty marker, the amount and a coloured status line. The helper
 * methods read the stored installment, so they only work after bind has run. getPayStatusString
 * also reads mContext, which getInstallmentNumber assigns. A click on the row hands the stored
 * installment and its current flag to the adapter's listener. Colours come from theme attributes,
 * resolved to colour resource ids and then to colours through ContextCompat.
 */
package com.renlelin.enbank.model.loan;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.shadow.BottomShadowDrawable;
import com.renlelin.time.PersianCalendar;

import java.util.Calendar;
import java.util.Date;

public class InstallmentItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Inflates the row with attachToRoot false, since the RecyclerView attaches the view itself.
     * The listener is passed on to the constructor.
     */
    public static InstallmentItemViewHolder getInstance(ViewGroup parent, LoanAdapter.OnItemClickListener listener) {
        return new InstallmentItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_loan_installment, parent, false), listener);
    }

    private final LoanAdapter.OnItemClickListener mListener;
    /**
     * Stays null until getInstallmentNumber runs, and getPayStatusString depends on it being set.
     */
    private Context mContext;
    private LoanInstallment mInstallment;
    /**
     * True for the adapter's current installment, the first one in list order with a non-zero
     * unpaid amount. It changes the badge, the dividers, the icon and the status word.
     */
    private boolean mIsCurrent;
    private View mItemView;
    private AppCompatTextView mTextYear;
    private View mDividerCurrentTop;
    private AppCompatImageView mImageIcon;
    private AppCompatTextView mTextInstallmentNumber;
    private AppCompatTextView mTextAmount;
    private AppCompatTextView mTextStatus;
    private AppCompatTextView mTextDetails;
    private AppCompatTextView mTextPenalty;
    private View mDividerCurrentBottom;
    private View mDividerBottom;

    public InstallmentItemViewHolder(View itemView, LoanAdapter.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        mItemView = itemView;
        mTextYear = itemView.findViewById(R.id.text_year);
        mDividerCurrentTop = itemView.findViewById(R.id.view_divider_top_loan_installment_item);
        mImageIcon = itemView.findViewById(R.id.view_icon_installment_item);
        mTextInstallmentNumber = itemView.findViewById(R.id.text_number_of_installment_item);
        mTextAmount = itemView.findViewById(R.id.text_amount_of_installment_item);
        mTextStatus = itemView.findViewById(R.id.text_status_of_installment_item);
        mTextDetails = itemView.findViewById(R.id.text_details_of_installment_item);
        mTextPenalty = itemView.findViewById(R.id.text_penalty_of_installment_item);
        mDividerCurrentBottom = itemView.findViewById(R.id.view_divider_current_bottom_loan_installment_item);
        mDividerBottom = itemView.findViewById(R.id.view_divider_bottom_loan_installment_item);

        // mInstallment is set only in bind, so a click relies on the row having been bound. Its
        // number was set by the adapter, the same value getInstallmentNumber shows.
        itemView.setOnClickListener(view -> {
            mListener.onItemClicked(mInstallment, mIsCurrent);
        });
    }

    /**
     * Every choice sets its views in both branches, because a recycled holder keeps whatever the
     * previous row left. isFirstInYear shows the year header, and isLast gives the row the closing
     * shadow box and bottom margin.
     */
    public void bind(LoanInstallment installment, boolean isCurrent, boolean isFirstInYear, boolean isLast) {
        Context context = mItemView.getContext();
        mInstallment = installment;
        mIsCurrent = isCurrent;
        @ColorRes int indicatorIconColor = ThemeUtil.getAttributeColorResId(context, R.attr.textColorSecondary);
        @DrawableRes int indicatorIcon = R.drawable.ic_installment_unpaid;

        if (mIsCurrent) {
            mDividerCurrentBottom.setVisibility(View.VISIBLE);
            // The top highlight divider is hidden on the first row of a year, where the year
            // header sits above the row.
            mDividerCurrentTop.setVisibility(isFirstInYear ? View.GONE : View.VISIBLE);

            mTextDetails.setText(R.string.all_loan_installments_details);
            mTextDetails.setBackground(new RoundBackgroundBorderLess(
                    ThemeUtil.getAttributeColor(context, R.attr.colorPrimary),
                    context.getResources().getDimensionPixelSize(R.dimen.margin_normal)
            ));
            mTextDetails.setTextColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorOnPrimary)));
        } else {
            mDividerCurrentBottom.setVisibility(View.GONE);
            mDividerCurrentTop.setVisibility(View.GONE);

            mTextDetails.setText(R.string.all_loan_installments_details_apply);
            mTextDetails.setBackground(new RoundBackgroundBorderLess(
                    ThemeUtil.getAttributeColor(context, R.attr.colorSecondary),
                    context.getResources().getDimensionPixelSize(R.dimen.margin_normal)
            ));
            mTextDetails.setTextColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorOnSecondary)));
        }

        if (isFirstInYear) {
            mTextYear.setVisibility(View.VISIBLE);
            // The year comes from a Persian calendar set to the pay date in milliseconds, and
            // fills the placeholder in the year format string.
            PersianCalendar calendar = new PersianCalendar();
            calendar.setTime(new Date(mInstallment.getPayDate()));
            mTextYear.setText(String.format(context.getString(R.string.all_loan_installments_text_year), calendar.get(Calendar.YEAR)));
        } else {
            mTextYear.setVisibility(View.GONE);
        }

        // The icon is picked by precedence: the unpaid default, then past and unpaid, then paid,
        // then current, each later match overwriting the earlier one. Paid and past-unpaid can't
        // both hold, since one needs an unpaid amount of zero and the other above zero.
        if (isPastAndUnpaid()) {
            indicatorIconColor = ThemeUtil.getAttributeColorResId(context, R.attr.color_error);
            indicatorIcon = R.drawable.ic_installment_unpaid_time;
        }

        if (isPaid()) {
            indicatorIconColor = ThemeUtil.getAttributeColorResId(context, R.attr.colorSuccess);
            indicatorIcon = R.drawable.ic_installment_paid;
        }

        // The current installment always shows the default icon
        if (mIsCurrent) {
            indicatorIconColor = ThemeUtil.getAttributeColorResId(context, R.attr.color_current);
            indicatorIcon = R.drawable.ic_installment_unpaid;
        }

        // If reading the penalty throws, the trace is printed and the penalty view keeps the
        // visibility from the row's previous bind.
        try {
            if (mInstallment.getPenaltyAmount() > 0) {
                mTextPenalty.setVisibility(View.VISIBLE);
            } else {
                mTextPenalty.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cast to RecyclerView.LayoutParams, the type the RecyclerView gives its child views; the
        // margin is changed on this object directly.
        RecyclerView.LayoutParams layoutParams = ((RecyclerView.LayoutParams) mItemView.getLayoutParams());
        if (isLast) {
            mDividerBottom.setVisibility(View.GONE);
            // The last row also hides the current-row bottom divider, even when it is the current
            // installment, so the shadow box closes the list.
            mDividerCurrentBottom.setVisibility(View.GONE);
            mItemView.setBackground(BottomShadowDrawable.getBox(context));
            layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_big);

        } else {
            mDividerBottom.setVisibility(View.VISIBLE);
            // Clears the shadow drawable a recycled last row may carry before the plain surface
            // colour is applied.
            mItemView.setBackground(null);
            mItemView.setBackgroundColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorSurface)));
            layoutParams.bottomMargin = 0;
        }

        @ColorInt int indicatorColor = ContextCompat.getColor(context, indicatorIconColor);
        Drawable drawable = ContextCompat.getDrawable(context, indicatorIcon);
        // SRC_IN keeps the icon's shape and replaces its colour with the chosen indicator colour.
        drawable.setColorFilter(indicatorColor, PorterDuff.Mode.SRC_IN);
        mImageIcon.setImageDrawable(drawable);

        mTextInstallmentNumber.setText(getInstallmentNumber());

        // An unpaid row shows what is still owed plus any penalty, and a settled one shows the
        // paid amount. For example, unpaid 500 with penalty 20 shows 520, while unpaid 0 shows
        // getPaidAmount. A negative unpaid amount also falls through to the paid amount.
        long amount = mInstallment.getUnpaidAmount();
        if (amount > 0) {
            amount = mInstallment.getUnpaidAmount() + mInstallment.getPenaltyAmount();
        } else {
            amount = mInstallment.getPaidAmount();
        }

        mTextAmount.setText(Utils.decorateCurrency(context, amount));


        // The status line reads as the date, a dash, then the pay status in guillemets. Zero-width
        // non-joiners follow the status and the closing guillemet.
        String text1 = getRelativeDate() + " - \u00ab";
        String text2 = getPayStatusString() + "\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u00bb\u200c";

        SpannableStringBuilder builder = new SpannableStringBuilder(text1 + text2);
        // The colour span starts after text1 and ends two characters before the end. It therefore
        // covers the status word and its run of non-joiners, but not the closing guillemet or the
        // final non-joiner. For a 10-character text1 and a 20-character text2, the span runs from
        // 10 to 28.
        builder.setSpan(
                new ForegroundColorSpan(indicatorColor),
                text1.length(),
                builder.length() - 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );

        mTextStatus.setText(builder);
    }

    public boolean isPastAndUnpaid() {
        return mInstallment.getUnpaidAmount() > 0 && isPast();
    }

    /**
     * Compares full timestamps with the current time, so an installment due earlier today counts
     * as past once its time has gone by.
     */
    public boolean isPast() {
        Date payDate = new Date(mInstallment.getPayDate());
        Date today = new Date();
        return payDate.before(today);
    }

    /**
     * Paid means an unpaid amount of exactly zero, whatever the paid amount is.
     */
    public boolean isPaid() {
        return mInstallment.getUnpaidAmount() == 0;
    }

    /**
     * Also stores the item view's context in mContext, which getPayStatusString reads; bind calls
     * this before building the status line. The number shown is the one the adapter set on the
     * installment.
     */
    public String getInstallmentNumber() {
        mContext = mItemView.getContext();
        return String.format(mContext.getString(R.string.all_loan_installments_text_item_number), String.valueOf(mInstallment.getNumber()));
    }

    public String getRelativeDate() {
        return Utils.getJalaliFormattedDate(mInstallment.getPayDate(), false, false);
    }

    /**
     * The checks run in order: paid wins, then a past or current installment is reported as
     * unpaid. Any other installment, a future one, gets the apply string.
     */
    public String getPayStatusString() {
        if (isPaid()) {
            return mContext.getString(R.string.all_loan_installments_text_pay_status_paid);
        } else if (isPast() || mIsCurrent) {
            return mContext.getString(R.string.all_loan_installments_text_pay_status_unpaid);
        } else {
            return mContext.getString(R.string.all_loan_installments_text_pay_status_apply);
        }
    }
}
