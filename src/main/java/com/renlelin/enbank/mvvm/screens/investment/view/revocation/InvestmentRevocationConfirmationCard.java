/*
 * Confirmation step of the revocation flow: it shows the chosen unit count, the total value and
 * the fund name, then submits the revocation through an injected use case. On success the response
 * is mapped to a receipt, and the receipt screen replaces the current task. On failure a snackbar
 * shows the error. Cancel moves back to the info card.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.revocation;

import android.content.Intent;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.investment.SubmitRevokeUseCase;
import com.renlelin.domain.model.investment.revocation.RevokeRequest;
import com.renlelin.domain.model.investment.revocation.RevokeResponse;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.mvvm.mapper.investment.revocation.RevokeResponsePresentationMapper;
import com.renlelin.enbank.mvvm.presentationModel.investment.revocation.RevokeResponsePresentation;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.DetailPairsView;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.group.Card;

import javax.inject.Inject;

public class InvestmentRevocationConfirmationCard extends CardController {

    private DetailPairsView detailBox;
    /**
     * The unit count is stored by fillView and read again by onPositiveButtonClicked, so the
     * request uses the value shown at the last resume.
     */
    private int units;


    @Inject
    SubmitRevokeUseCase submitRevokeUseCase;
    @Inject
    RevokeResponsePresentationMapper mapper;

    /**
     * Injection runs before super.onCreate, so the use case and mapper fields are set before any
     * base-class setup.
     */
    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);

        super.onCreate();
        Card card = getCard();
        card.removeHelpButton();
        card.setTitle(R.string.confirmation);
        card.setContent(R.layout.investment_revocation_confirmation_card);
        card.setPositiveButton(2, R.string.investment_revocation_positive_button);
        card.setSecondaryButton(5, R.string.cancel);
        detailBox = card.findViewById(R.id.detail_box);
    }

    @Override
    public void onResume() {
        super.onResume();
        fillView();
    }

    /**
     * This runs on every resume, so a new count entered after going back is shown. It requires
     * "revocation_units" to be set by the info card, because unboxing a missing value throws.
     */
    private void fillView() {
        Long nav = (Long) getVariables().get("revocation_nav");
        units = (Integer) getVariables().get("revocation_units");
        // The int is widened to long before multiplying, so large totals do not overflow int; for
        // example, 3 units at a nav of 1,250,000 gives 3,750,000.
        Long totalPrice = units * nav;

        getCard().setDescription(4, getString(R.string.investment_revocation_description, Utils.addThousandSeparator(nav)));

        // Rows are cleared first because addRow appends, and repeated resumes would otherwise
        // duplicate them.
        detailBox.removeAllViews();
        detailBox.addRow(getString(R.string.unit_count), units + " \u0648\u0627\u062d\u062f");
        detailBox.addRow(getString(R.string.investment_nav), Utils.addThousandSeparator(totalPrice) + " " + "\u0631\u06cc\u0627\u0644");
        detailBox.addRow(getString(R.string.studio), getVariables().get("fund_name").toString());
    }

    @Override
    public void onPositiveButtonClicked() {

        // The fund id cast must match the String stored by the activity's getIntent.
        RevokeRequest revokeRequest = new RevokeRequest((String) getVariables().get("fund_unique_id"), units);
        submitRevokeUseCase.execute(new BaseObserver<RevokeResponse>() {
            @Override
            public void onNext(RevokeResponse revokeResponse) {
                super.onNext(revokeResponse);
                // The mapper converts the domain response into the presentation model that builds
                // the receipt.
                showReceipt(mapper.toPresentation(revokeResponse));
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                // The exception message is shown as it is; the flow stays on this card so the user
                // can retry.
                ENSnack.showFailure(getView(), exception.getMessage(), true);
            }
        }, revokeRequest);
    }

    private void showReceipt(RevokeResponsePresentation mapped) {
        Receipt receipt = mapped.getReceiptContent(getContext());
        Intent intent = ReceiptActivity.getIntent(getContext(), receipt, true);
        // The flag is ORed in, so flags already set by ReceiptActivity.getIntent are kept.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onSecondaryButtonClicked() {
        getStackController().moveBackward();
    }
}
