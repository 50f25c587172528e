/*
 * Binds one installment row of InsuranceAdapter. The row shows an icon whose drawable and tint
 * come from the paid, pending, past-due and current state, along with the installment number, the
 * amount, and a status line that joins the expiry date with a coloured pay-status word. The
 * adapter supplies isCurrent, isFirstInYear and isLastItem. The state checks read the stored
 * presentation, so bind must run before any of them or before a click. A click writes the row
 * number into the presentation and reports it to the listener with the current flag.
 */
package com.renlelin.enbank.ui.services.installment.adapter.detailadapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceDebitPresentation;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.shadow.BottomShadowDrawable;

import java.util.Calendar;

public class InsuranceItemViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView mTextYear;
    private View mDividerCurrentTop;
    private AppCompatImageView mImageIcon;
    private AppCompatTextView mTextInstallmentNumber;
    private AppCompatTextView mTextAmount;
    private AppCompatTextView mTextStatus;
    private AppCompatTextView mTextPenalty;
    private AppCompatTextView mTextDetails;
    private View mDividerCurrentBottom;
    private View mDividerBottom;
    private View mItemView;
    private Context mContext;

    private boolean mIsCurrent;
    private final InsuranceAdapter.OnItemClickListener mListener;
    private InsuranceDebitPresentation insuranceDebitPresentation;

    public static InsuranceItemViewHolder getInstance(ViewGroup parent, InsuranceAdapter.OnItemClickListener listener) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_debit_recycler_view, parent, false);
        return new InsuranceItemViewHolder(item, listener);
    }

    public InsuranceItemViewHolder(View itemView, InsuranceAdapter.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        mItemView = itemView;
        mTextYear = itemView.findViewById(R.id.text_year);
        mDividerCurrentTop = itemView.findViewById(R.id.divider_current_top);
        mImageIcon = itemView.findViewById(R.id.image_icon);
        mTextInstallmentNumber = itemView.findViewById(R.id.text_installment_number);
        mTextAmount = itemView.findViewById(R.id.text_amount);
        mTextStatus = itemView.findViewById(R.id.text_status);
        mTextPenalty = itemView.findViewById(R.id.text_penalty);
        mTextDetails = itemView.findViewById(R.id.text_details);
        mDividerCurrentBottom = itemView.findViewById(R.id.divider_current_bottom);
        mDividerBottom = itemView.findViewById(R.id.divider_bottom);


        // The penalty text is hidden once here and never made visible by this holder.
        mTextPenalty.setVisibility(View.GONE);
        itemView.setOnClickListener(v -> {
            // Writes the row number as shown (adapter position minus one, so position 2 becomes
            // "1") into the presentation before handing it to the listener.
            insuranceDebitPresentation.setNumber(String.valueOf(getAdapterPosition() - 1));
            mListener.onItemClicked(insuranceDebitPresentation, mIsCurrent);
        });
    }


    public void bind(InsuranceDebitPresentation insuranceDebitPresentation, boolean isCurrent,
                     boolean isFirstInYear,
                     boolean isLastItem) {
        Context context = mItemView.getContext();
        this.insuranceDebitPresentation = insuranceDebitPresentation;
        this.mIsCurrent = isCurrent;
        int imageTint = ThemeUtil.getAttributeColorResId(context, R.attr.colorOnPrimaryLow);
        int imageSrc = R.drawable.ic_installment_unknown;
        // Only a current row that is not pending gets the highlight dividers and the pay button.
        // The top divider is left out when the year label already sits above the row. The else
        // branch hides both dividers and restores the details button, since holders are reused.
        if (isCurrent && !isPending()) {
            mDividerCurrentBottom.setVisibility(View.VISIBLE);
            if (!isFirstInYear)
                mDividerCurrentTop.setVisibility(View.VISIBLE);

            mTextDetails.setText(R.string.want_to_pay_installment);
            mTextDetails.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.colorOnPrimary), context.getResources().getDimensionPixelSize(R.dimen.default_radius)));
            mTextDetails.setTextColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorBackground)));
        } else {
            mDividerCurrentBottom.setVisibility(View.GONE);
            mDividerCurrentTop.setVisibility(View.GONE);

            mTextDetails.setText(R.string.details);
            mTextDetails.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(context, R.attr.colorSurfaceButton), context.getResources().getDimensionPixelSize(R.dimen.default_radius)));
            mTextDetails.setTextColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorOnSurfacePrimary)));
        }
        if (isFirstInYear) {
            mTextYear.setVisibility(View.VISIBLE);
            // Needs a non-null expiry date; the adapter marks first-in-year only for installments
            // whose date is set. Example: "1403/01/15" shows year 1403.
            int year = Integer.parseInt(this.insuranceDebitPresentation.getExpDate().split("/")[0]);
            mTextYear.setText(String.format(context.getString(R.string.solar_year_number), year));
        } else {
            mTextYear.setVisibility(View.GONE);
        }
        // Later checks override earlier ones: past-due unpaid gives the alert icon, paid gives the
        // check icon, current (unless past due) gives the primary tint, and pending gives the hint
        // tint over all of them. Example: a paid installment that is still pending shows the
        // hint-tinted unknown icon.
        if (isPastAndUnpaid()) {
            imageTint = ThemeUtil.getAttributeColorResId(context, R.attr.colorOnPrimaryWarning);
            imageSrc = R.drawable.ic_installment_alert;
        }
        if (isPaid()) {
            imageTint = ThemeUtil.getAttributeColorResId(context, R.attr.colorOnPrimarySuccess);
            imageSrc = R.drawable.ic_installment_check;
        }
        if (mIsCurrent && !isPastAndUnpaid()) {
            imageTint = ThemeUtil.getAttributeColorResId(context, R.attr.colorPrimary);
            imageSrc = R.drawable.ic_installment_unknown;
        }
        if (isPending()) {
            imageTint = ThemeUtil.getAttributeColorResId(context, R.attr.colorOnPrimaryHint);
            imageSrc = R.drawable.ic_installment_unknown;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mItemView.getLayoutParams();
        // Only the last row gets the bottom shadow and the extra bottom margin. Other rows restore
        // the divider, the plain container colour and a zero margin, because a recycled holder may
        // have been the last row before.
        if (isLastItem) {
            mDividerBottom.setVisibility(View.GONE);
            mDividerCurrentBottom.setVisibility(View.GONE);
            mItemView.setBackground(BottomShadowDrawable.getBox(context));
            params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.double_big_padding);
        } else {
            mDividerBottom.setVisibility(View.VISIBLE);
            mItemView.setBackground(null);
            mItemView.setBackgroundColor(ContextCompat.getColor(context, ThemeUtil.getAttributeColorResId(context, R.attr.colorContainer)));
            params.bottomMargin = 0;
        }

        int color = ContextCompat.getColor(context, imageTint);
        Drawable drawable = ContextCompat.getDrawable(context, imageSrc);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        mImageIcon.setImageDrawable(drawable);
        // getInstallmentNumber also sets mContext, which getPayStatusString relies on, so this
        // call has to stay before the status line is built.
        mTextInstallmentNumber.setText(getInstallmentNumber());
        long amount;
        // Shows the outstanding amount while anything is left; once it is 0 or below, the full
        // installment amount is shown instead.
        if (insuranceDebitPresentation.getAvailableAmount() > 0)
            amount = insuranceDebitPresentation.getAvailableAmount();
        else
            amount = insuranceDebitPresentation.getAmount();
        mTextAmount.setText(Utils.decorateCurrency(context, amount));
        // Builds "date - «status»" with zero-width non-joiners between the status and the closing
        // guillemet. spanEnd drops the last two characters, so the icon colour covers the status
        // word and the joiners but not the » or the final joiner. Example: a 4-letter status gives
        // a 23-character payStatus and a 21-character span.
        String relativeDate = getRelativeDate() + " - «";
        String payStatus = getPayStatusString() + "\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u200c\u00bb\u200c";
        int spanStart = relativeDate.length(), spanEnd = spanStart + payStatus.length() - 2;
        SpannableStringBuilder builder = new SpannableStringBuilder(relativeDate + payStatus);
        builder.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTextStatus.setText(builder);

    }

    public boolean isPending() {
        return insuranceDebitPresentation.getPending();
    }

    /**
     * True only when something is still owed and the expiry date has passed.
     */
    public boolean isPastAndUnpaid() {
        return insuranceDebitPresentation.getAvailableAmount() > 0 && isPast();
    }

    /**
     * Compares the expiry date's year, month and day parts numerically against today's date from
     * Utils.getJalaliFormattedDate, split the same way. Example: expiry 1402/05/10 is past when
     * today is 1402/05/11 and not past when today is 1402/05/10. A null expiry date counts as not
     * past; a date without three numeric parts throws.
     */
    public boolean isPast() {
        if (insuranceDebitPresentation.getExpDate() != null) {
            String[] insuranceDebitPresentationExpDate = insuranceDebitPresentation.getExpDate().split("/");
            int year = Integer.parseInt(insuranceDebitPresentationExpDate[0]);
            int month = Integer.parseInt(insuranceDebitPresentationExpDate[1]);
            int day = Integer.parseInt(insuranceDebitPresentationExpDate[2]);

            String[] calendarParts = Utils.getJalaliFormattedDate(Calendar.getInstance().getTime(), false, false).split("/");

            int currentYear = Integer.parseInt(calendarParts[0]);
            int currentMonth = Integer.parseInt(calendarParts[1]);
            int currentDay = Integer.parseInt(calendarParts[2]);

            if (currentYear > year)
                return true;
            else if (currentYear >= year && currentMonth > month)
                return true;
            else return currentYear >= year && currentMonth == month && currentDay > day;
        }

        return false;
    }

    /**
     * A negative available amount counts as neither paid nor owed in these checks.
     */
    public boolean isPaid() {
        return insuranceDebitPresentation.getAvailableAmount() == 0;
    }

    /**
     * Uses the same adapter-position-minus-one value the click handler writes, so the first
     * installment row (position 2) reads 1.
     */
    public String getInstallmentNumber() {
        mContext = mItemView.getContext();
        return mContext.getString(R.string.installment_number, String.valueOf(getAdapterPosition() - 1));
    }

    public String getRelativeDate() {
        if (insuranceDebitPresentation.getExpDate() != null)
            return insuranceDebitPresentation.getExpDate();
        else
            return "";
    }

    /**
     * Checked in order: paid and not pending gives paid; otherwise a past installment, or a
     * current one that is not pending, gives not paid; otherwise an unpaid pending one gives
     * pending, and anything else gives not paid. Example: an unpaid pending installment that is
     * already past shows not paid, since the past check comes first.
     */
    public String getPayStatusString() {
        if (isPaid() && !isPending()) {
            return mContext.getString(R.string.paid);
        } else if (isPast() || (mIsCurrent && !isPending())) {
            return mContext.getString(R.string.not_paid);

        } else {
            if (!isPaid() && isPending())
                return mContext.getString(R.string.pending);
            return mContext.getString(R.string.not_paid);
        }
    }

}
