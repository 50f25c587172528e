/*
 * Shows a summary of the pending fund issuance and, on submit, pays for it from the chosen
 * deposit. fillView reads the NAV, amount, fund name and deposit stored by the earlier card and
 * lists the amount, units and fund. Submitting asks the injected request creator for a transaction
 * request; if it needs permissions, the card requests them under code 223 and retries on the
 * result, otherwise onReady starts loading and calls payFund. A successful payment refreshes
 * deposit data and history, opens the receipt and finishes the host activity.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.issuance;

import android.content.Intent;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryDepositOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.DetailPairsView;
import com.renlelin.enbank.view.group.Card;

import javax.inject.Inject;

import retrofit2.Response;

public class InvestmentIssuanceConfirmationCard extends CardController
        implements TransactionRequestCreator.OnRequestReadyListener {

    private DetailPairsView detailBox;
    /**
     * Set in fillView and reused by payFund, so fillView must have run before a payment is sent;
     * it runs on every resume.
     */
    private Long amount;

    @Inject
    TransactionRequestCreator transactionRequestCreator;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext())
                .getApplicationComponent()
                .inject(this);
        super.onCreate();
        Card card = getCard();
        card.removeHelpButton();
        card.setTitle(R.string.credit_submit_request);
        card.setContent(R.layout.layout_credit_confirmation);
        card.setPositiveButton(3, R.string.credit_submit);
        card.setSecondaryButton(5, R.string.button_back);

        detailBox = card.findViewById(R.id.detailPairs);
    }

    @Override
    public void onResume() {
        super.onResume();
        fillView();
    }

    private void fillView() {
        Long nav = (Long) getVariables().get("issuance_nav");
        amount = (Long) getVariables().get("issuance_amount");
        // Units come from whole-number division of Long values: an amount of 1,000,000 at a NAV of
        // 300,000 gives 3, and the remainder is dropped.
        Long units = amount / nav;
        getCard().setDescription(4, getString(R.string.issuance_confirm_description, Utils.addThousandSeparator(nav)));
        // Clears earlier rows because fillView runs on every resume; without this the rows would
        // repeat.
        detailBox.removeAllViews();
        detailBox.addRow(getString(R.string.credit_amount), Utils.addThousandSeparator(amount) + " ریال");
        detailBox.addRow(getString(R.string.issue_units), units + " واحد");
        detailBox.addRow(getString(R.string.fund), getVariables().get("fund_name").toString());
    }

    @Override
    public void onPositiveButtonClicked() {
        createRequest();
    }


    private void payFund(TransactionRequest request) {

        // The amount is sent as its decimal string, together with the issuance id and the deposit
        // that the info card stored.
        ApiManager.get(getContext()).payFund(String.valueOf(amount), request, (String) getVariables().get("fund_issuance_unique_id"), ((Deposit) getVariables().get("issuance_deposit")).getUniqueId(), ResourceType.Deposit,
                new EnCallback<RestResponse<Transaction>>(getContext(), this, getView()).onLoadingFinished(this::onLoadingFinished)
                        .onSuccess(callback -> {
                            HistoryDepositOnlineData.getInstance(getContext()).refresh();
                            Response<RestResponse<Transaction>> response = callback.getResponse();
                            Environment.dataController(Deposit.class).refresh();
                            HistoryDepositOnlineData.getInstance(getContext()).refresh();
                            Transaction transaction = response.body().getContent();
                            Receipt receiptContent = transaction.getReceiptContent(getContext());
                            Intent intent = ReceiptActivity.getIntent(getContext(), receiptContent, true);
                            getContext().startActivity(intent);
                            // Finishing the host activity closes the whole card flow once the
                            // receipt activity has been started.
                            getStackController().getActivity().finish();
                        }));
    }

    @Override
    public void onSecondaryButtonClicked() {
        getStackController().moveBackward();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code used in onPermissionNeeded triggers a retry of the request; other request
        // codes are left to the base class.
        if (requestCode == 223) createRequest();
    }

    private void createRequest() {
        // The listener is set on each call so that onReady or onPermissionNeeded reports back to
        // this card.
        transactionRequestCreator.setOnRequestReadyListener(this);
        transactionRequestCreator.createRequest(getActivity());
    }

    @Override
    public void onReady(TransactionRequest transactionRequest) {
        onLoadingStarted();
        payFund(transactionRequest);
    }

    @Override
    public void onPermissionNeeded(String[] permissions) {
        requestPermissions(permissions, 223);
    }
}
