/*
 * Renders one festival card whose progress is measured against a list of target levels.
 * Construction looks up every view, gives the target dialog its background and wires the button
 * and card touch handling. bind then fills the topic icon and button label, the lottery codes, the
 * progress bar, the achieved text and the description from the model. When the progress bar
 * reports a level, showOnDialog fills and shows the dialog box, and the card's touch listener
 * hides it again when a touch lands outside the bar. The model field is shared by bind, the click
 * handlers and showOnDialog, and the progress type strings POINT, REQUEST_COUNT and REQUEST_AMOUNT
 * choose between a plain count and a digit-grouped amount.
 */
package com.renlelin.enbank.mvvm.screens.festival.viewHolders;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.presentationModel.festival.ProgressiveFestivalItemPresentation;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.mvvm.feature.base.BaseViewHolder;
import com.renlelin.enbank.mvvm.screens.festival.adapters.FestivalAdapter;
import com.renlelin.enbank.mvvm.screens.festival.adapters.LotteryCodeAdapter;
import com.renlelin.enbank.util.ImageLoader;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.customView.ProgressBar;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;

import ir.hamsaa.persiandatepicker.util.PersianHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class ProgressiveFestivalViewHolder extends BaseViewHolder implements ProgressBar.ProgressBarListener {

    private AppCompatImageView imgPaidBillsIcon;
    private AppCompatTextView txtPaidBillsTitle;
    private RecyclerView rvLottery;

    private LoadingButton progressiveBtn;

    private ProgressBar progressView;
    private AppCompatTextView descriptionView;
    private CardView cardContainer;
    private ConstraintLayout dialogBox;
    private AppCompatTextView achievedTargetView;
    private AppCompatTextView targetView;
    private AppCompatTextView targetDescriptionView;
    private AppCompatTextView lotteryNumberTv;
    private AppCompatTextView lotteryCodeTitle;
    private String theme;

    /**
     * Replaced on every bind with an adapter built from the current model's lottery codes.
     */
    private LotteryCodeAdapter adapter;
    private Context context;
    /**
     * Last bound model. The click handlers and showOnDialog read it when they fire, not when they
     * are set, so they act on the current item.
     */
    private ProgressiveFestivalItemPresentation model;
    private FestivalAdapter.OnFestivalItemSelectedListener onFestivalItemSelectedListener;
    /**
     * Refilled on every touch of the card with the progress bar's on-screen bounds.
     */
    private Rect viewRect;
    private View lotteryDivider;

    /**
     * The listener may be null; each click handler checks it before forwarding the deep link.
     */
    public ProgressiveFestivalViewHolder(View itemView, FestivalAdapter.OnFestivalItemSelectedListener festivalItemSelectedListener) {
        super(itemView);
        theme = AppStatus.getInstance(itemView.getContext()).getSelectedTheme();
        this.onFestivalItemSelectedListener = festivalItemSelectedListener;
        initializeUi();
    }

    private void initializeUi() {
        // Context must be set first because the dialog background below reads theme colors through
        // it.
        this.context = itemView.getContext();
        rvLottery = itemView.findViewById(R.id.rvLottery);
        imgPaidBillsIcon = itemView.findViewById(R.id.imgPaidBillsIcon);
        txtPaidBillsTitle = itemView.findViewById(R.id.txtPaidBillsTitle);
        progressiveBtn = itemView.findViewById(R.id.progressiveBtn);
        progressView = itemView.findViewById(R.id.progressBar);
        achievedTargetView = itemView.findViewById(R.id.achievedTargetView);
        descriptionView = itemView.findViewById(R.id.descriptionView);
        dialogBox = itemView.findViewById(R.id.dialogBox);
        targetView = itemView.findViewById(R.id.target_view);
        targetDescriptionView = itemView.findViewById(R.id.target_description);
        lotteryNumberTv = itemView.findViewById(R.id.lotteryNumberTv);
        cardContainer = itemView.findViewById(R.id.card_container);
        lotteryCodeTitle = itemView.findViewById(R.id.lotteryCodeTitle);
        lotteryDivider = itemView.findViewById(R.id.viewDivider);

        // The dialog background is built from the theme's colorPrimaryDark and appBackgroundColor
        // attributes and the corners_radius_360dp dimension.
        dialogBox.setBackground(new RoundBackground(context,
                ThemeUtil.getAttributeColor(context, R.attr.colorPrimaryDark),
                ThemeUtil.getAttributeColor(context, R.attr.appBackgroundColor),
                context.getResources().getDimensionPixelSize(R.dimen.corners_radius_360dp)));
        // This handler reads model at click time. bind installs an equivalent handler on each
        // bind, so both forward the current item's deep link.
        progressiveBtn.setOnClickListener(v -> {
            if (onFestivalItemSelectedListener != null) {
                onFestivalItemSelectedListener.onFestivalButtonClickListener(model.getDeepLinkUrl());
            }
        });

        // Hide the target dialog when the card is touched outside the progress bar
        cardContainer.setOnTouchListener((v, event) -> {
            // A new rect is taken on each touch because the bar's screen position changes as the
            // list scrolls.
            viewRect = new Rect();
            progressView.getGlobalVisibleRect(viewRect);
            if (dialogBox.getVisibility() == View.VISIBLE) {
                // Raw coordinates are screen-relative, matching the global rect. For example, a
                // touch on the bar itself leaves the dialog open, and a touch elsewhere on the
                // card closes it.
                if (!viewRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    progressView.invisibleDialog(false);
                    dialogBox.setVisibility(View.GONE);
                }
            }
            // Returning true consumes the touch, so the card's own onTouchEvent does not run for
            // it.
            return true;
        });
    }

    @Override
    public void bind(PresentationModel presentationModel) {
        // Any other model type throws ClassCastException here.
        model = (ProgressiveFestivalItemPresentation) presentationModel;
        // A recycled holder may still show the dialog from an earlier item, so it is closed before
        // the new item is filled in.
        progressView.invisibleDialog(false);
        dialogBox.setVisibility(View.GONE);
        // This sets the button label per topic and hides the button for an unknown topic. The
        // deep-link check further down then sets the button's final visibility.
        setIconAsTopic();
        txtPaidBillsTitle.setText(model.getTopicName());
        // getLotteryCodeItems must not be null, since size is called on it right away. The list,
        // its title and its divider are shown or hidden together.
        adapter = new LotteryCodeAdapter(model.getLotteryCodeItems());
        if (model.getLotteryCodeItems().size() > 0) {
            setUpRecyclerview();
        } else {
            hideLotteryView();
        }

        // Without targets, the bar is neither calibrated nor given this holder as listener during
        // this bind.
        if (model.getTargets() != null) {
            setUpProgressBar(model);
        }

        // When a deep link is present, getProgressStatus must not be null because equals is called
        // on it. For example, a deep link with status FINISH hides the button, and a deep link
        // with STARTED shows it.
        if (model.getDeepLinkUrl() != null && !model.getProgressStatus().equals("FINISH")) {
            progressiveBtn.setVisibility(View.VISIBLE);
            progressiveBtn.setOnClickListener(v -> {
                if (onFestivalItemSelectedListener != null) {
                    onFestivalItemSelectedListener.onFestivalButtonClickListener(model.getDeepLinkUrl());
                }
            });
        } else
            progressiveBtn.setVisibility(View.GONE);

        // Only REQUEST_COUNT and REQUEST_AMOUNT write text in this switch, and they write to
        // targetView, which showOnDialog sets again when a level is opened. A null progress type
        // makes the string switch throw NullPointerException.
        if (model.getAchievedNumber() != null) {
            achievedTargetView.setVisibility(View.VISIBLE);

            switch (model.getProgressType()) {
                case "REQUEST_COUNT":

                    targetView.setText(context.getResources().
                            getString(R.string.festival_progressive_target_view,
                                    PersianHelper.toPersianNumber(model.getAchievedNumber().toString())));
                    break;
                case "REQUEST_AMOUNT":

                    targetView.setText(context.getResources().
                            getString(R.string.festival_progressive_amount_target_view,
                                    PersianHelper.toPersianNumber(FormatCost(model.getAchievedNumber()))));
                    break;
            }
        } else {
            achievedTargetView.setVisibility(View.GONE);
        }

        if (model.getDescription() != null) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(model.getDescription());
        } else {
            descriptionView.setVisibility(View.GONE);
        }
    }

    private void hideLotteryView() {
        rvLottery.setVisibility(View.GONE);
        lotteryCodeTitle.setVisibility(View.GONE);
        lotteryDivider.setVisibility(View.GONE);
    }

    /**
     * The theme is read again on every bind, and only the ORIGINAL key picks the theme_1
     * drawables. LoanPayment uses the bill payment icons, and a null topic makes the switch throw.
     */
    private void setIconAsTopic() {
        String themeKey = AppStatus.getInstance(itemView.getContext()).getSelectedTheme();
        String topic = model.getTopic();
        switch (topic) {
            case "BillPayment":
                ImageLoader.loadImage(imgPaidBillsIcon, null, themeKey.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_bill_payment_theme_1 : R.drawable.ic_bill_payment, itemView.getContext(), null);
                setProgressiveButtonText(R.string.festival_bill_payment_button_txt);
                break;
            case "TopUp":
                ImageLoader.loadImage(imgPaidBillsIcon, null, themeKey.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_buy_topup_theme_1 : R.drawable.ic_buy_topup, itemView.getContext(), null);
                setProgressiveButtonText(R.string.festival_topup_button_txt);
                break;
            case "LoanPayment":
                ImageLoader.loadImage(imgPaidBillsIcon, null, themeKey.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_bill_payment_theme_1 : R.drawable.ic_bill_payment, itemView.getContext(), null);
                setProgressiveButtonText(R.string.festival_loan_payment_button_txt);
                break;
            case "MerchantPayById":
                ImageLoader.loadImage(imgPaidBillsIcon, null, themeKey.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_merchant_pay_theme_1 : R.drawable.ic_merchant_pay, itemView.getContext(), null);
                setProgressiveButtonText(R.string.festival_merchant_pay_button_txt);
                break;
            case "BuyPinCharge":
                ImageLoader.loadImage(imgPaidBillsIcon, null, themeKey.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_buy_pincharge_theme_1 : R.drawable.ic_buy_pincharge, itemView.getContext(), null);
                setProgressiveButtonText(R.string.festival_pin_charge_button_txt);
                break;
            case "FundTransfer":
                ImageLoader.loadImage(imgPaidBillsIcon, null, themeKey.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_doc_theme_1 : R.drawable.ic_doc, itemView.getContext(), null);
                setProgressiveButtonText(R.string.festival_fund_transfer_button_txt);
                break;
            case "Invite":
                ImageLoader.loadImage(imgPaidBillsIcon, null, themeKey.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_invite_theme_1 : R.drawable.ic_invite, itemView.getContext(), null);
                setProgressiveButtonText(R.string.festival_invite_button_txt);
                break;
            case "Charity":
                ImageLoader.loadImage(imgPaidBillsIcon, null, themeKey.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_funds_theme_1 : R.drawable.ic_funds, itemView.getContext(), null);
                setProgressiveButtonText(R.string.festival_charity_button_txt);
                break;
            // An unknown topic leaves the icon and label unchanged and hides the button.
            default:
                progressiveBtn.setVisibility(View.GONE);
        }
    }

    private void setProgressiveButtonText(int progressiveButtonText) {
        progressiveBtn.setText(progressiveButtonText);
    }

    /**
     * Runs only when there is at least one code. It shows again the list, title and divider that
     * an earlier bind may have hidden, gives the list a new vertical layout manager and attaches
     * the adapter made in bind.
     */
    private void setUpRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);
        rvLottery.setLayoutManager(layoutManager);
        rvLottery.setVisibility(View.VISIBLE);
        lotteryCodeTitle.setVisibility(View.VISIBLE);
        lotteryDivider.setVisibility(View.VISIBLE);
        rvLottery.setFocusable(false);
        rvLottery.setHasFixedSize(true);
        rvLottery.setAdapter(adapter);
    }

    /**
     * Targets must be non-empty, because the last entry is read as the bar's top level. For
     * example, targets [10, 20, 50] with achieved 25 calibrate the bar with 50, 25, the list and
     * the progress type. The holder then registers itself so a reported level reaches
     * showOnDialog. Other progress types leave achievedTargetView as it was.
     */
    private void setUpProgressBar(ProgressiveFestivalItemPresentation model) {
        // A missing achieved number counts as 0 for both the bar and the text.
        Long achievedNumber = model.getAchievedNumber() != null ? model.getAchievedNumber() : 0;
        if (model.getTargets() != null) {
            progressView.calibrateBarLevels(model.getTargets().get(model.getTargets().size() - 1),
                    achievedNumber, model.getTargets(), model.getProgressType());
        }
        progressView.setUpListener(this);
        switch (model.getProgressType()) {
            case "POINT":
            case "REQUEST_COUNT":

                achievedTargetView.setText(context.getResources().
                        getString(R.string.festival_progressive_target_view,
                                PersianHelper.toPersianNumber(String.valueOf(achievedNumber))));

                break;
            case "REQUEST_AMOUNT":

                achievedTargetView.setText(context.getResources().
                        getString(R.string.festival_progressive_amount_target_view,
                                PersianHelper.toPersianNumber(FormatCost(achievedNumber))));
                break;
        }
    }

    /**
     * Called by the progress bar with the index of a level in getTargets, which must lie within
     * that list. It shows the dialog with that level's target, then either the matching lottery
     * code or the amount still needed.
     */
    @Override
    public void showOnDialog(int position) {
        dialogBox.setVisibility(View.VISIBLE);
        long targetNumber = model.getTargets().get(position);
        switch (model.getProgressType()) {
            case "POINT":
            case "REQUEST_COUNT":

                targetView.setText(context.getResources().
                        getString(R.string.festival_progressive_target_view,
                                PersianHelper.toPersianNumber(String.valueOf(targetNumber))));
                break;
            case "REQUEST_AMOUNT":
                targetView.setText(context.getResources().
                        getString(R.string.festival_progressive_amount_target_view,
                                PersianHelper.toPersianNumber(FormatCost(targetNumber))));
                break;
        }

        // A missing achieved number is treated as 0, as in setUpProgressBar. A level counts as
        // reached when its target is at or below the achieved number. A reached level
        // reads the lottery code at the same index, so that list needs at least position + 1
        // entries.
        long achievedNumber = model.getAchievedNumber() != null ? model.getAchievedNumber() : 0;
        if (targetNumber <= achievedNumber) {
            targetDescriptionView.setText(R.string.dialog_box_lottery_code_txt);
            lotteryNumberTv.setVisibility(View.VISIBLE);
            lotteryNumberTv.setText(model.getLotteryCodeItems().get(position).getCode().toString());
        } else {
            lotteryNumberTv.setVisibility(View.GONE);
            // For target 50, achieved 20 gives 30 and achieved 0 gives 50. When achieved is 0 or
            // less, the target itself is shown.
            Long needPoint = achievedNumber > 0 ? targetNumber - achievedNumber : targetNumber;
            switch (model.getProgressType()) {
                case "POINT":
                case "REQUEST_COUNT":
                    targetDescriptionView.setText(context.getResources().
                            getString(R.string.festival_progressive_target_txt, PersianHelper.toPersianNumber(String.valueOf(needPoint))));
                    break;
                case "REQUEST_AMOUNT":
                    targetDescriptionView.setText(context.getResources().
                            getString(R.string.festival_progressive_amount_target_txt, PersianHelper.toPersianNumber(FormatCost(needPoint))));
                    break;
            }
        }
    }

    /**
     * Groups digits in threes with the default locale's grouping symbols, for example 1234567 as
     * "1,234,567". If formatting fails, the catch returns the bare digits.
     */
    public String FormatCost(long n) {
        try {
            DecimalFormatSymbols symbols1 = new DecimalFormatSymbols();
            // Only the decimal separator is replaced. A long gets no fraction digits under this
            // pattern, so the output shows only the locale's grouping separator.
            symbols1.setDecimalSeparator(',');

            // The pattern sets a grouping size of 3, and numbers longer than the pattern are
            // grouped the same way.
            DecimalFormat df = new DecimalFormat("###,###,###,###", symbols1);
            return df.format(n);
        } catch (Exception e) {
            return "" + n;
        }
    }
}
