/*
 * Confirmation step of fund revocation. On each resume it shows the chosen unit count, the
 * estimated amount and the fund name. The positive button submits a RevokeRequest through the
 * injected use case. On success it maps the response and opens a receipt; on failure it shows the
 * error message in a snackbar. It depends on the info card having stored revocation_units before
 * moving forward, because fillView reads it unconditionally.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.revocation;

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

public class InvestmentRevocationConfirmationCard extends CardController {

    private DetailPairsView detailBox;

    /**
     * Set in fillView from the shared variables and reused by onPositiveButtonClicked, so the
     * request sends the same count the user saw confirmed.
     */
    private int units;

    @Inject
    SubmitRevokeUseCase submitRevokeUseCase;
    @Inject
    RevokeResponsePresentationMapper mapper;
    @Inject
    AppLogger logger;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        super.onCreate();

        Card card = getCard();
        card.removeHelpButton();
        card.setTitle(R.string.confirmation);
        card.setContent(R.layout.content_detail_pairs_box);
        card.setPositiveButton(2, R.string.fund_revocation_revoke_order);
        card.setSecondaryButton(5, R.string.back);
        detailBox = (DetailPairsView) card.findViewById(R.id.content_detail_pair_oi_lv);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume because the user can go back, enter a different unit count and
        // return.
        fillView();
    }

    private void fillView() {
        Long nav = (Long) getVariables().get("revocation_nav");

        // The info card stores this value as an int, so the cast unboxes the Integer held by the
        // variable store.
        units = ((int) getVariables().get("revocation_units"));

        // The Long is unboxed and the int widened, so this is a long multiplication. For example,
        // NAV 12,000 times 5 units gives 60,000 rials.
        Long amount = nav * units;

        getCard().setDescription(4, getString(R.string.revocation_confirm, Utils.addThousandSeparator(nav.longValue())));
        // Clearing first stops rows from piling up when the card resumes more than once.
        detailBox.removeAllViews();
        detailBox.addRow(getString(R.string.fund_revocation_stocks_count), units + " واحد");
        detailBox.addRow(getString(R.string.fund_revocation_amount), Utils.addThousandSeparator(amount.longValue()) + " ریال");
        detailBox.addRow(getString(R.string.fund_title), getVariables().get("fund_name").toString());
    }

    @Override
    public void onPositiveButtonClicked() {
        RevokeRequest request = new RevokeRequest((String) getVariables().get("fund_unique_id"), units);
        // Results arrive through the observer. onNext leads to the receipt screen and onError
        // leaves the user on this card with a failure snackbar.
        this.submitRevokeUseCase.execute(new BaseObserver<RevokeResponse>(logger) {
            @Override
            public void onNext(RevokeResponse revokeResponse) {
                super.onNext(revokeResponse);
                showReceipt(mapper.toPresentation(revokeResponse));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        }, request);
    }

    private void showReceipt(RevokeResponsePresentation revokeResponse) {
        Receipt receiptContent = revokeResponse.getReceiptContent(getContext());
        Intent intent = ReceiptActivity.getIntent(getContext(), receiptContent, true);
        // Keeps whatever flags ReceiptActivity.getIntent set and adds CLEAR_TASK, so the flow's
        // activities are cleared when the receipt starts.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSecondaryButtonClicked() {
        // Returns to the info card without finishing the activity, so the entered count can be
        // changed.
        getStackController().moveBackward();
    }
}
