/*
 * Second card of the revocation flow: shows the units chosen on the first card with the per-unit
 * price and the total, then submits the revocation and opens a receipt. Values arrive through the
 * shared card variables, and onResume rebuilds the summary each time the card shows. The units
 * read there are the ones sent on submit. The back button returns to the units card instead of
 * closing the activity.
 */
package com.renlelin.enbank.ui.services.investment.view.revocation;

import android.content.Intent;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.investment.SubmitRevokeUseCase;
import com.renlelin.domain.model.investment.revocation.RevokeRequest;
import com.renlelin.domain.model.investment.revocation.RevokeResponse;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.mvvm.feature.investment.model.revocation.RevokeResponsePresentation;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.mvvm.mapper.investment.revocation.RevokeResponsePresentationMapper;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.DetailPairsView;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.group.Card;

import javax.inject.Inject;

public class InvestmentRevocationConfirmationBYCard extends CardController {

    @Inject
    AppLogger logger;
    @Inject
    SubmitRevokeUseCase submitRevokeUseCase;
    @Inject
    RevokeResponsePresentationMapper mapper;

    private DetailPairsView detailBox;
    /**
     * Kept from the last fillView so the submitted request matches the count on screen.
     */
    private int units;

    /**
     * Injects the fields before super.onCreate and any card setup, then caches the detail box that
     * fillView fills.
     */
    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        super.onCreate();

        Card card = getCard();
        card.removeHelpButton();
        card.setTitle(R.string.investment_revocation_confirm_title);
        card.setContent(R.layout.card_content_investment_revocation_confirmation);
        card.setPositiveButton(2, R.string.investment_revocation_submit);
        card.setSecondaryButton(5, R.string.action_back);

        initUi(card);
    }

    private void initUi(Card card) {
        detailBox = card.findViewById(R.id.detail_box);
    }

    @Override
    public void onResume() {
        super.onResume();
        fillView();
    }

    private void fillView() {
        Long sell_nav = (Long) getVariables().get("revocation_nav");
        // The units card stores revocation_units as an Integer, and this cast unboxes it, so this
        // card must be reached through the units card.
        units = (int) getVariables().get("revocation_units");

        // The total is the price times the units: a price of 12500 and 40 units give 500000, which
        // is displayed with thousand separators.
        Long totalAmount = sell_nav * units;

        Card card = getCard();
        card.setDescription(4, getString(R.string.investment_revocation_price_per_unit, Utils.addThousandSeparator(sell_nav)));

        // Clearing first keeps rows from piling up each time the card resumes.
        detailBox.removeAllViews();
        detailBox.addRow(getString(R.string.investment_revocation_row_unit_count), units + " واحد");
        detailBox.addRow(getString(R.string.investment_revocation_row_total_amount), Utils.addThousandSeparator(totalAmount) + " ریال");
        detailBox.addRow(getString(R.string.investment_revocation_row_fund_name), getVariables().get("fund_name").toString());
    }

    @Override
    public void onPositiveButtonClicked() {

        RevokeRequest request = new RevokeRequest(
                (String) getVariables().get("fund_unique_id"),
                units
        );

        // Runs the submission through the use case. On success the response is mapped for display
        // and shown as a receipt. On failure its message appears in a snackbar and the user stays
        // on this card.
        submitRevokeUseCase.execute(new BaseObserver<RevokeResponse>(logger) {
            @Override
            public void onNext(RevokeResponse response) {
                super.onNext(response);
                showReceipt(mapper.toPresentation(response));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        }, request);
    }

    private void showReceipt(RevokeResponsePresentation revokeResponsePresentation) {
        Receipt receipt = revokeResponsePresentation.getReceiptContent(getContext());
        Intent intent = ReceiptActivity.getIntent(getContext(), receipt, true);
        // The OR keeps whatever flags ReceiptActivity.getIntent already set and adds clear-task.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSecondaryButtonClicked() {
        getStackController().moveBackward();
    }
}
