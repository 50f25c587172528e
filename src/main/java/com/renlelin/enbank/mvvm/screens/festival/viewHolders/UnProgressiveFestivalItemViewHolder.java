/*
 * Renders one festival card without target levels: a title, a description, a topic icon, and
 * either an action button or a state panel with a lottery code. Status EMPTY shows the button,
 * which forwards the item's deep link. STARTED or FINISH hides the button and shows the state
 * panel with the first code. setIconAsTopic runs last in bind, so an unrecognized topic hides the
 * button whatever the status chose.
 */
package com.renlelin.enbank.mvvm.screens.festival.viewHolders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.presentationModel.festival.UnProgressiveFestivalItemPresentation;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.mvvm.feature.base.BaseViewHolder;
import com.renlelin.enbank.mvvm.screens.festival.adapters.FestivalAdapter;
import com.renlelin.enbank.util.ImageLoader;
import com.renlelin.enbank.view.button.LoadingButton;

public class UnProgressiveFestivalItemViewHolder extends BaseViewHolder {

    private AppCompatImageView titleIcon;
    private AppCompatTextView titleTv;
    private AppCompatTextView descriptionTv;
    private LoadingButton unProgressiveBtn;
    private ConstraintLayout festivalState;
    private AppCompatTextView lotteryCode;
    private UnProgressiveFestivalItemPresentation model;
    private FestivalAdapter.OnFestivalItemSelectedListener onFestivalItemSelectedListener;
    private String theme;

    /**
     * The listener may be null; the button handler checks it before forwarding the deep link.
     */
    public UnProgressiveFestivalItemViewHolder(View itemView, FestivalAdapter.OnFestivalItemSelectedListener onFestivalItemSelectedListener) {
        super(itemView);
        // The theme is read once here, so setIconAsTopic keeps using the theme that was selected
        // when this holder was created.
        theme = AppStatus.getInstance(itemView.getContext()).getSelectedTheme();
        this.onFestivalItemSelectedListener = onFestivalItemSelectedListener;
        initializeUi();
    }

    private void initializeUi() {
        titleIcon = itemView.findViewById(R.id.festivalGiftIcon);
        titleTv = itemView.findViewById(R.id.title);
        descriptionTv = itemView.findViewById(R.id.description);
        // One button view serves every topic; setIconAsTopic sets its label per topic.
        unProgressiveBtn = itemView.findViewById(R.id.pinChargeBtn);
        festivalState = itemView.findViewById(R.id.festival_state);
        lotteryCode = itemView.findViewById(R.id.lottery_code);
    }

    @Override
    public void bind(PresentationModel presentationModel) {
        // Any other model type throws ClassCastException.
        model = (UnProgressiveFestivalItemPresentation) presentationModel;
        titleTv.setText(model.getTopicName());
        descriptionTv.setText(model.getDescription());

        // A null status, or any status other than EMPTY, STARTED and FINISH, leaves the button and
        // state panel as an earlier bind set them.
        if (model.getProgressStatus() != null) {
            if (model.getProgressStatus().equals("EMPTY")) {
                unProgressiveBtn.setVisibility(View.VISIBLE);
                festivalState.setVisibility(View.GONE);
                // An unknown topic hides the button again in setIconAsTopic below.
                unProgressiveBtn.setOnClickListener(v -> {
                    if (onFestivalItemSelectedListener != null) {
                        onFestivalItemSelectedListener.onFestivalButtonClickListener(model.getDeepLinkUrl());
                    }
                });
            } else if (model.getProgressStatus().equals("STARTED") || model.getProgressStatus().equals("FINISH")) {
                unProgressiveBtn.setVisibility(View.GONE);
                festivalState.setVisibility(View.VISIBLE);
                if (model.getLotteryCodeItems() != null && !model.getLotteryCodeItems().isEmpty()) {
                    // Only the first code is shown.
                    lotteryCode.setText(model.getLotteryCodeItems().get(0).getCode());
                } else {
                    // Clearing the text keeps a recycled holder from showing the previous item's
                    // code.
                    lotteryCode.setText("");
                }
            }
        }
        setIconAsTopic();
    }

    /**
     * A null topic makes the switch throw NullPointerException; the ORIGINAL theme key picks the
     * theme_1 drawables.
     */
    private void setIconAsTopic() {
        String topic = model.getTopic();
        switch (topic) {
            case "BillPayment":
                // resource is declared in this first case but stays in scope for the later cases,
                // and each of those assigns it before use. Moving or deleting this case therefore
                // means moving the declaration too.
                int resource = theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_bill_payment_theme_1 : R.drawable.ic_bill_payment;
                ImageLoader.loadImage(titleIcon, null, resource, itemView.getContext(), null);
                setUnProgressiveButtonText(R.string.festival_bill_payment_button_txt);
                break;
            case "TopUp":
                // The negated test gives the same mapping as the other cases: ORIGINAL still loads
                // the theme_1 drawable.
                resource = !theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_buy_topup : R.drawable.ic_buy_topup_theme_1;
                ImageLoader.loadImage(titleIcon, null, resource, itemView.getContext(), null);
                setUnProgressiveButtonText(R.string.festival_topup_button_txt);
                break;
            case "LoanPayment":
                // LoanPayment only sets the button label; no icon is loaded for it.
                setUnProgressiveButtonText(R.string.festival_loan_payment_button_txt);
                break;
            case "MerchantPayById":
                resource = theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_merchant_pay_theme_1 : R.drawable.ic_merchant_pay;
                ImageLoader.loadImage(titleIcon, null, resource, itemView.getContext(), null);
                setUnProgressiveButtonText(R.string.festival_merchant_pay_button_txt);
                break;
            case "BuyPinCharge":
                resource = !theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_buy_topup : R.drawable.ic_buy_topup_theme_1;
                ImageLoader.loadImage(titleIcon, null, resource, itemView.getContext(), null);
                setUnProgressiveButtonText(R.string.festival_pin_charge_button_txt);
                break;
            case "FundTransfer":
                resource = theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_doc_theme_1 : R.drawable.ic_doc;
                ImageLoader.loadImage(titleIcon, null, resource, itemView.getContext(), null);
                setUnProgressiveButtonText(R.string.festival_fund_transfer_button_txt);
                break;
            case "Invite":
                resource = theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_invite_theme_1 : R.drawable.ic_invite;
                ImageLoader.loadImage(titleIcon, null, resource, itemView.getContext(), null);
                setUnProgressiveButtonText(R.string.festival_invite_button_txt);
                break;
            case "Charity":
                resource = theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_funds_theme_1 : R.drawable.ic_funds;
                ImageLoader.loadImage(titleIcon, null, resource, itemView.getContext(), null);
                setUnProgressiveButtonText(R.string.festival_charity_button_txt);
                break;
            // Runs last in bind, so this hides a button that the EMPTY branch has just shown.
            default:
                unProgressiveBtn.setVisibility(View.GONE);
        }
    }

    private void setUnProgressiveButtonText(int progressiveButtonText) {
        unProgressiveBtn.setText(progressiveButtonText);
    }
}
