/*
 * Shows a summary of the pending fund purchase and drives payment by card. On resume it reads the
 * amount, fund price, card and fund name that the earlier step left in the shared variables, and
 * lists them. The positive button hands off to the authentication card, which calls back into
 * onAuthenticate to submit the payment. On success it refreshes card history, fund history and
 * deposits, opens the receipt screen and closes the flow. Permission requests and their results
 * share request code 223.
 */
package com.renlelin.enbank.ui.services.investment.view.issuance;

import android.content.Intent;
import android.text.TextUtils;

import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.etf.history.HistoryETFOnlineData;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.StackController;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.OtpBillType;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryCardOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.DetailPairsView;
import com.renlelin.enbank.view.group.Card;

import javax.inject.Inject;

public class InvestmentIssuanceConfirmationByCard extends CardController implements AuthenticationCard.AuthenticationReceiver, TransactionRequestCreator.OnRequestReadyListener {

    /**
     * Row container for the summary, cleared and refilled on each resume.
     */
    private DetailPairsView detailBox;

    @Inject TransactionRequestCreator transactionRequestCreator;


    /**
     * Read from the host activity's intent extras in onCreate.
     */
    private InvestmentInfo investmentInfo;
    /**
     * Set by fillView from the variables and used later by payment and onAuthenticate, so fillView
     * must run before either of them.
     */
    private UserCard userCard;
    private Long amount;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);

        // The line above assigns the injected request creator before base setup runs.
        super.onCreate();
        Card card = getCard();
        card.removeHelpButton();
        card.setTitle(R.string.title_investment_current_fund);
        card.setContent(R.layout.content_issuance_confirmation);

        card.setPositiveButton(3, R.string.continue_btn);
        card.setSecondaryButton(5, R.string.cancel);

        detailBox = card.findViewById(R.id.issuanceDetailBox);
        // This value comes from the activity intent, not from the shared variables that supply
        // every other value on this card.
        Intent intent = getStackController().getActivity().getIntent();
        investmentInfo = intent.getParcelableExtra("extra_investment");
    }

    @Override
    public void onResume() {
        super.onResume();
        fillView();
    }

    private void fillView(){
        Long nav = (Long)getVariables().get("issuance_nav");
        amount = (Long)getVariables().get("issuance_amount");
        userCard = (UserCard)getVariables().get("usercard");
        // The unit count is integer division of amount by fund price, so any remainder is dropped:
        // an amount of 1,050,000 at a price of 100,000 gives 10 units.
        Long unit = (amount)/(nav);
        getCard().setDescription(4, getString(R.string.investment_current_fund_info, Utils.addThousandSeparator(nav)));

        // Clearing first stops rows from piling up when the card resumes again, for example after
        // returning from the authentication card.
        detailBox.removeAllViews();
        detailBox.addRow(getString(R.string.purchase_amount), Utils.addThousandSeparator(amount) + " \u0631\u06cc\u0627\u0644");
        detailBox.addRow(getString(R.string.investment_unit_amount), unit + " \u0648\u0627\u062d\u062f");
        detailBox.addRow(getString(R.string.investment_fund), getVariables().get("fund_name").toString());

    }

    @Override
    public void onPositiveButtonClicked() {
        payment();
    }

    /**
     * Passes the card title, the card itself, the amount and the issuance id stored by the first
     * step to the authentication card. Whether the card's stored expiry is empty is passed as one
     * of the flags.
     */
    private void payment() {
        StackController tabController = getStackController();
        VariableManager vars = getVariables();
        String title = userCard.getTitle();
        AuthenticationCard.switchTo(tabController, vars, title, R.string.title_investment_purchase, R.string.num_pay_btn, userCard,
                true, TextUtils.isEmpty(userCard.getExpDate()), userCard.getUniqueId(), DynamicPassTransactionType.BILL_PAYMENT, amount,
                (String)getVariables().get("fund_issuance_unique_id"),
                null, OtpBillType.ETF.name());
    }

    @Override
    public void onSecondaryButtonClicked() {
        // Cancel returns to the amount-entry card rather than closing the flow.
        getStackController().moveBackward();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result for request code 223, the code used in onPermissionNeeded, retries building the
        // request.
        if (requestCode == 223)
            createRequest();
    }

    private void createRequest() {
        transactionRequestCreator.setOnRequestReadyListener(this);
        // The listener is set before createRequest so that onReady or onPermissionNeeded can reach
        // this card.
        transactionRequestCreator.createRequest(getActivity());
    }

    @Override
    public void onReady(TransactionRequest request) {
        onLoadingStarted();
    }

    @Override
    public void onPermissionNeeded(String[] permissions) {
        requestPermissions(permissions, 223);
    }

    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequest request, AuthenticationCard.AuthenticationResultReceiver resultReceiver) {
        // A request with no expiry date falls back to the one stored on the selected card.
        if (TextUtils.isEmpty(request.getExpDate())){
            request.setExpDate(userCard.getExpDate());
        }
        // The amount is sent as a string, and the loading-finished result is forwarded to the
        // authentication card's receiver.
        ApiManager.get(getContext())
                .payFundByCard(String.valueOf(amount), request, (String) getVariables().get("fund_issuance_unique_id"), userCard.getUniqueId(), ResourceType.Card,
                        new EnCallback<RestResponse<Transaction>>(getContext(), this, getView())
                        .onLoadingFinished(resultReceiver::onAuthenticationResult)
                        .onSuccess(restResponseResponse -> {
                            // refresh histories and deposits
                            HistoryCardOnlineData.getInstance(getContext()).refresh();
                            HistoryETFOnlineData.getInstance(getContext()).refresh();
                            Environment.dataController(Deposit.class).refresh();
                            // The receipt is built from the transaction in the response body. The
                            // host activity is finished after the receipt screen starts, so the
                            // flow leaves the back stack.
                            Transaction transaction = restResponseResponse.getResponse().body().getContent();
                            Receipt receipt = transaction.getReceiptContent(getContext());
                            Intent intent = ReceiptActivity.getIntent(getContext(), receipt);
                            getContext().startActivity(intent);
                            getStackController().getActivity().finish();
                        }));
    }
}
