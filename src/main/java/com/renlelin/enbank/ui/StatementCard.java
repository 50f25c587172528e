/*
 * Card where the user picks a source card, then authenticates and fetches that card's statement.
 * onCreate builds the card and tracks the selected card in mUserCard. The positive button hands
 * off to AuthenticationCard, which later calls onAuthenticate with the filled-in request.
 * onAuthenticate sends it through ApiManager; on success it opens StatementReceiptActivity and
 * finishes the hosting activity. The loading hooks disable the card input while a request runs.
 */
package com.renlelin.enbank.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.model.statement.Statement;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.SourceCardInput;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.statement.StatementReceiptActivity;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.group.Card;

@SuppressWarnings("ConstantConditions")
public class StatementCard extends CardController implements AuthenticationCard.AuthenticationReceiver {
    private SourceCardInput mCardInput;
    private UserCard mUserCard = null;
    private String mExpDate;

    @Override
    public void onCreate() {
        Card card = getCard();
        card.setTitle(getContext().getResources().getString(R.string.statement_service_title));
        card.setDescription(getContext().getResources().getString(R.string.statement_service_description));
        card.setContent(R.layout.concrete_card_statement);
        card.setPositiveButton(getContext().getResources().getString(R.string.next));
        mCardInput = (SourceCardInput) card.findViewById(R.id.card_input);
        mCardInput.applyQuery("STMT");
        mCardInput.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // mUserCard stays null until an item is selected. onNothingSelected leaves the
                // last choice in place.
                mUserCard = mCardInput.getSelectedSource();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onHelpClicked() {
        HelpDialog.showHelpDialog(getContext(), 0,R.string.ui_transfer_request_dynamic_pass_hint,0,0);
    }

    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();
        // Without a selection, an error is shown on the input and the flow does not go on.
        if(mUserCard == null){
            mCardInput.setError(R.string.ui_statement_error_select_card, false);
        }else {
            mCardInput.removeError();
            // The expiry date is kept for onAuthenticate. Whether it is empty is also passed to
            // AuthenticationCard as one of its flags.
            mExpDate = mUserCard.getExpDate();
            String suffix = mUserCard.getTitle();
            String pan = Utils.embedLTR(mUserCard.getPan());
            // Joins title and PAN. For example, title "Main" and PAN "1234" give "Main - 1234",
            // with the PAN wrapped by Utils.embedLTR.
            suffix = suffix.trim() + " - " + pan.trim();
            AuthenticationCard.switchTo(getStackController(), getVariables(), suffix,
                    R.string.send_request, R.string.send_request, mUserCard, true, TextUtils.isEmpty(mExpDate), mUserCard.getUniqueId(), DynamicPassTransactionType.INQUIRE_INVOICE, 0L, null, null, null);
        }
    }

    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequest request, AuthenticationCard.AuthenticationResultReceiver authenticationResultReceiver) {
        // An expiry date already set in the request is kept. Otherwise the one read from the
        // selected card in onPositiveButtonClicked is filled in.
        if (TextUtils.isEmpty(request.getExpDate())) {
            request.setExpDate(mExpDate);
        }
        // Disables the card input until onLoadingFinished runs.
        onLoadingStarted();

        EnCallback.SuccessCallback successCallback = response -> {
            Statement statement = ((RestResponse<Statement>)response.getResponse().body()).getContent();
            String sourceText = mUserCard.getTitle() + "\n" + Utils.embedLTR(mUserCard.getPan());
            TransactionState transactionState = statement.isSuccess() ? TransactionState.Success : TransactionState.Failure;
            // A failed statement shows a balance of 0, so getCurrentBalance is read only on
            // success.
            Long balance = statement.isSuccess() ? statement.getCurrentBalance().longValue() : 0L;
            startActivity(StatementReceiptActivity.getIntent(getContext(),
                    Statement.getStatementReceipt(getContext(), transactionState, sourceText, statement.getMessage(), balance),
                    statement));
            // Once the receipt is started, the activity hosting the card stack is finished.
            getStackController().getActivity().finish();
        };

        ApiManager.get(getContext())
                .getStatement(mUserCard.getUniqueId(), request,
                        new EnCallback<>(getContext(), this, getCard())
                                .onLoadingFinished(success -> {
                                    // The authentication card and this card both get the success
                                    // flag, so the input is enabled again after each request
                                    // finishes.
                                    authenticationResultReceiver.onAuthenticationResult(success);
                                    onLoadingFinished(success);
                                })
                                .onSuccess(successCallback));
    }

    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();
        mCardInput.setEnabled(false);
    }

    @Override
    public void onLoadingFinished(boolean success) {
        super.onLoadingFinished(success);
        mCardInput.setEnabled(true);
    }
}
