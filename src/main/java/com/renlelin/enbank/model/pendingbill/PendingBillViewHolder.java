/*
 * Shows one pending bill in a RecyclerView row and animates a section of details that can be
 * opened and closed. The constructor looks up the row's views and wires the pay button to the
 * listener once. bind then fills the icon, texts and amount for the current bill and stores it in
 * mPendingBill, which the button callbacks read at click time. The show-more row calls showMore,
 * which makes the details visible and scales them in. The show-less row calls collapse, which
 * shrinks them to nothing and then hides them, and each swaps the visible toggle row and divider
 * at its own point.
 */
package com.renlelin.enbank.model.pendingbill;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.util.BillUtil;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;

public class PendingBillViewHolder extends RecyclerView.ViewHolder {

    private LinearLayoutCompat layoutExpand;
    private LinearLayoutCompat showMoreLayout;
    private LinearLayoutCompat showLessLayout;
    private AppCompatTextView mTextBillTitle;
    private AppCompatTextView mTextBillShenase;
    private AppCompatTextView mTextBillAmount;
    private AppCompatTextView mTextBillDate;
    private View moreDivider;
    private View lessDivider;
    private AppCompatTextView mTextPayCode;
    private AppCompatTextView textSms;
    private LoadingButton buttonBillPay;
    private PendingBill mPendingBill;
    private AppCompatImageView imageBillIcon;

    public PendingBillViewHolder(View itemView, final OnPendingBillClickListener listener) {
        super(itemView);

        layoutExpand = itemView.findViewById(R.id.linear_layout_expand);
        showMoreLayout = itemView.findViewById(R.id.linear_show_more);
        showLessLayout = itemView.findViewById(R.id.linear_show_less);

        mTextBillTitle = itemView.findViewById(R.id.text_bill_title);
        mTextBillShenase = itemView.findViewById(R.id.text_bill_code);
        mTextBillAmount = itemView.findViewById(R.id.text_bill_amount);
        mTextBillDate = itemView.findViewById(R.id.text_bill_date);
        moreDivider = itemView.findViewById(R.id.view_line_more);
        lessDivider = itemView.findViewById(R.id.view_line_less);
        mTextPayCode = itemView.findViewById(R.id.text_pay_code);
        textSms = itemView.findViewById(R.id.text_sms);
        buttonBillPay = itemView.findViewById(R.id.button_pending_bill_pay);
        imageBillIcon = itemView.findViewById(R.id.image_bill_icon);

        // With a null listener the pay button gets no click handlers at all.
        if (listener != null) {
            // Position and bill are read when the click happens, so the callback reports whatever
            // bind last set. Before any bind the bill is null, and getAdapterPosition gives
            // RecyclerView.NO_POSITION when the row is not bound to an adapter item.
            buttonBillPay.setOnClickListener(v -> listener.onPendingBillClicked(getAdapterPosition(), mPendingBill));
            buttonBillPay.setOnLongClickListener(v -> {
                listener.onPendingBillLongClicked(getAdapterPosition(), mPendingBill);
                // Returning true consumes the long press so no ordinary click follows it.
                return true;
            });
        }
    }


    public void bind(PendingBill pendingBill) {

        mPendingBill = pendingBill;
        // The bill type is resolved from the bill info's service type, here for the icon and again
        // on the next line for the name.
        imageBillIcon.setImageResource(BillType.findByServiceCode(pendingBill.getBillInfo().serviceType).getIconDrawableRes(itemView.getContext()));
        String mBillName = BillType.findByServiceCode(mPendingBill.getBillInfo().serviceType).getName(itemView.getContext());
        mTextBillTitle.setText(mBillName);
        mTextBillShenase.setText(pendingBill.getBillCode());
        mTextPayCode.setText(pendingBill.getPaymentCode());

        // The shown amount is derived by parsing the payment code rather than read from a stored
        // amount.
        BillUtil.PaymentInfo paymentInfo = BillUtil.getPaymentInfo(pendingBill.getPaymentCode());
        mTextBillAmount.setText(Utils.decorateCurrency(itemView.getContext(), paymentInfo.amount));

        // Without a received date the date view becomes INVISIBLE, not GONE, so it still keeps its
        // space in the row.
        if (pendingBill.getReceivedDate() != null) {
            mTextBillDate.setVisibility(View.VISIBLE);
            mTextBillDate.setText(Utils.getJalaliFormattedDate(pendingBill.getReceivedDate(), false, false));
        } else
            mTextBillDate.setVisibility(View.INVISIBLE);

        // Toggle listeners are set again on every bind, and each call replaces the one set before.
        showMoreLayout.setOnClickListener((View v) -> showMore());

        showLessLayout.setOnClickListener((View v) -> collapse());

        ViewGroup expandView = itemView.findViewById(R.id.main_layout_expand);
        // A new rounded background is built on each bind from the theme's background and shadow
        // colors and the card radius dimension.
        expandView.setBackground(new RoundBackground(itemView.getContext(), ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.background), ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.shadowTheme), itemView.getContext().getResources().getDimensionPixelSize(R.dimen.card_radios)));

        textSms.setText(pendingBill.getMessage());

    }

    public void collapse() {
        // The starting height is captured once, before the animation runs, and every frame scales
        // from it.
        int actualHeight = layoutExpand.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame sets the height to actualHeight times (1 - interpolatedTime): with
                // 400 px and time 0.25 it becomes 400 - 100 = 300. The final frame is skipped, so
                // the fixed height stays at its last computed value and onAnimationEnd hides the
                // view instead.
                if (interpolatedTime != 1) {
                    layoutExpand.getLayoutParams().height = actualHeight - (int) (actualHeight * interpolatedTime);
                    layoutExpand.requestLayout();
                }
            }
        };
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Toggles swap only after the shrink finishes, so show-more reappears once the
                // details are gone.
                showLessLayout.setVisibility(View.GONE);
                lessDivider.setVisibility(View.GONE);
                layoutExpand.setVisibility(View.GONE);
                showMoreLayout.setVisibility(View.VISIBLE);
                moreDivider.setVisibility(View.VISIBLE);
                Log.d("EXPAND", "onAnimationEnd: " + layoutExpand.getHeight());

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutExpand.startAnimation(animation);
    }

    private void showMore() {
        layoutExpand.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Resetting the height to WRAP_CONTENT undoes the fixed height that collapse leaves
        // behind. Without it, the next expand would reopen at the shrunken size.
        layoutExpand.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutExpand.setVisibility(View.VISIBLE);
        showMoreLayout.setVisibility(View.GONE);
        moreDivider.setVisibility(View.GONE);

        // Scales only vertically from 0 to 1 around the default top-left pivot, so the details
        // seem to grow down from the top. The layout is already at full size, and the scale is
        // visual only.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f,
                0.0f, 1.0f);

        scaleAnimation.setDuration(300);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.d("EXPAND", "onAnimationEnd: " + layoutExpand.getHeight());
                // The show-less toggle appears only after the grow finishes, so collapse cannot be
                // tapped mid-animation.
                lessDivider.setVisibility(View.VISIBLE);
                showLessLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        layoutExpand.startAnimation(scaleAnimation);
    }

    /**
     * Callbacks receive the adapter position and the bill from the latest bind.
     */
    public interface OnPendingBillClickListener {

        void onPendingBillClicked(int position, PendingBill pendingBill);

        void onPendingBillLongClicked(int position, PendingBill pendingBill);

    }

}
