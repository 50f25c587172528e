/*
 * Collects a source deposit, a payment identifier and an amount, then pays the launching merchant
 * through the API. The positive button, or Done on the amount field, runs validation and then a
 * confirmation dialog. Confirming starts loading and asks TransactionRequestCreator for a request.
 * If it needs permissions, the card requests them with code 223 and tries again when the result
 * comes back. Once the request is ready, payById reads the inputs again and sends them. On success
 * it refreshes deposits and history, opens the receipt and finishes the activity.
 */
package com.renlelin.enbank.ui.paybyid;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.model.merchant.Merchant;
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
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.CurrencyInput;
import com.renlelin.enbank.view.input.TextInput;

import javax.inject.Inject;

public class PayByIdCard extends CardController implements TransactionRequestCreator.OnRequestReadyListener,
        TextInput.OnEditorActionListener {

    private SourceDepositInput mInputDeposit;
    private TextInput mInputID;
    private CurrencyInput mInputAmount;

    /**
     * Read from the launching intent; its unique id selects the payee in the API call.
     */
    private Merchant mMerchant;

    /**
     * Set by PayByIdCard_MembersInjector during the inject call at the top of onCreate.
     */
    @Inject
    TransactionRequestCreator transactionRequestCreator;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);

        super.onCreate();

        // Expects the extra that PayByIdActivity.getIntent stores.
        mMerchant = getStackController().getActivity().getIntent().getParcelableExtra("merchant");

        Card card = getCard();
        card.setTitle(R.string.paybyid_card_title);
        // The description is set only when the merchant has a name; otherwise the card has none.
        if (mMerchant.getName() != null)
            card.setDescription(getString(R.string.paybyid_card_des, mMerchant.getName()));
        card.setContent(R.layout.group_paybyid);
        card.setPositiveButton(R.string.paybyid_card_positive_button);

        card.setOnPositiveButtonClickListener((v) -> validateAndProceed());

        mInputDeposit = card.findViewById(R.id.deposit_paybyid);
        mInputID = card.findViewById(R.id.id_paybyid);
        mInputAmount = card.findViewById(R.id.amount_paybyid);

        mInputID.setOnEditorActionListener(this);
        mInputAmount.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextInput v, int actionId, KeyEvent event) {

        // Chains the keyboard: Next on the identifier moves to the amount field, and Done on the
        // amount field clicks the positive button. Any other action returns false and keeps its
        // default handling.
        if (v == mInputID && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputAmount.performClick();
            return true;

        } else if (v == mInputAmount && actionId == EditorInfo.IME_ACTION_DONE) {
            getCard().getPositiveButton().performClick();
            return true;
        }

        return false;
    }

    private void validateAndProceed() {

        // Every check runs even after one fails, so each empty field shows its error at once. For
        // example, no deposit and an empty identifier give two errors and no dialog.
        boolean validate = true;

        Deposit deposit = mInputDeposit.getSelectedSource();
        String id = mInputID.getText().toString();
        String amount = mInputAmount.getCurrency();

        if (deposit == null) {
            mInputDeposit.setError(R.string.paybyid_sourcedeposit_null_error, false);
            validate = false;
        }

        if (TextUtils.isEmpty(id)) {
            mInputID.setError(R.string.paybyid_id_null_error, false);
            validate = false;
        }

        if (TextUtils.isEmpty(amount)) {
            mInputAmount.setError(R.string.paybyid_amount_null_error, false);
            validate = false;
        }

        if (validate) {
            // Only "yes" goes on to the transfer; it closes the dialog first. "No" just closes it.
            new EnDialog.Builder(getContext())
                    .setMessage(R.string.paybyid_dialog_sure_detail)
                    .setSecondaryButton(R.string.paybyid_dialog_yes, 1,
                            (dialog1) -> {
                                dialog1.dismiss();
                                requestTransfer();
                            })
                    .setPrimaryButton(R.string.paybyid_dialog_no, 5,
                            Dialog::dismiss)
                    .build()
                    .show();
        }
    }

    private void requestTransfer() {
        // Loading is ended by the onLoadingFinished callback registered in payById.
        onLoadingStarted();
        createRequest();
    }

    @Override
    public void onHelpClicked() {
        super.onHelpClicked();

        HelpDialog.showHelpDialog(getContext(), "پرداخت با شناسه", "توضیحات درباره پرداخت با شناسه",
                0, "ادامه توضیحات");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 223 is the code used in onPermissionNeeded. Whatever the grant result, request creation
        // is tried again.
        if (requestCode == 223)
            createRequest();
    }

    private void createRequest() {
        // The listener is set again on every attempt, so onReady and onPermissionNeeded come back
        // to this card.
        transactionRequestCreator.setOnRequestReadyListener(this);
        transactionRequestCreator.createRequest(getActivity());
    }

    @Override
    public void onReady(TransactionRequest request) {
        payById(request);
    }

    @Override
    public void onPermissionNeeded(String[] permissions) {
        requestPermissions(permissions, 223);
    }

    private void payById(TransactionRequest request) {
        // The inputs are read again at send time, so these are the values current now, not the
        // ones checked before the dialog.
        Deposit deposit = mInputDeposit.getSelectedSource();
        String id = mInputID.getText().toString();
        String amount = mInputAmount.getCurrency();

        // ResourceType.Deposit.name() sends the enum constant's name as the source type, paired
        // with the selected deposit's unique id.
        ApiManager.get(getContext()).payById(request, mMerchant.getUniqueId(), amount, id,
                ResourceType.Deposit.name(), deposit.getUniqueId(),
                new EnCallback<RestResponse<Transaction>>(getContext(), this, mInputAmount)
                        .onLoadingFinished((finished) -> onLoadingFinished(true))
                        .onSuccess((result) -> {
                            // The payment changes balances and history, so both are refreshed
                            // before the receipt opens. Finishing the activity afterwards means
                            // back does not return to the filled form.
                            Environment.dataController(Deposit.class).refresh();
                            HistoryDepositOnlineData.getInstance(getContext()).refresh();

                            Transaction transaction = result.getResponse().body().getContent();
                            Receipt receipt = transaction.getReceiptContent(getContext());

                            startActivity(ReceiptActivity.getIntent(getContext(), receipt));
                            getStackController().getActivity().finish();
                        }));
    }
}
