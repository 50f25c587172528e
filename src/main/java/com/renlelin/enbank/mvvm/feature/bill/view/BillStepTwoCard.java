/*
 * Runs the confirmation step of bill payment: it shows the bill read from the shared variables,
 * offers to save the bill, and then pays by card or by deposit. In the card path, the user is sent
 * to AuthenticationCard, which calls back onAuthenticate. In the deposit path,
 * TransactionRequestCreator builds a request and calls back onReady. Both paths save the bill
 * first when "save_bill" is set. On success they sync deposits, mark transaction history for
 * refresh, delete the pending bill when the receipt state counts as success, open ReceiptActivity
 * and finish the host activity. The "save_bill" flag written by the positive button is the state
 * the later callbacks read.
 */
package com.renlelin.enbank.mvvm.feature.bill.view;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.mvvm.feature.bill.utility.model.BillType;
import com.renlelin.enbank.mvvm.feature.bill.viewmodel.BillViewModel;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.ui.services.OtpBillType;
import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.mvvm.feature.common.transaction.TransactionModel;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.renlelin.enbank.mvvm.feature.common.transaction.TransactionRequestModel;
import com.renlelin.enbank.model.receipt.TransactionState;
import com.renlelin.enbank.mvvm.feature.common.transaction.TransactionWithAuthenticationRequestModel;
import com.renlelin.enbank.mvvm.feature.common.usercard.model.UserCardModel;
import com.renlelin.enbank.mvvm.feature.receipt.feedback.model.TransactionReceiptType;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.old.model.Source;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.group.Card;

import javax.inject.Inject;

public class BillStepTwoCard extends CardController implements AuthenticationCard.AuthenticationReceiver, TransactionRequestCreator.OnRequestReadyListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    TransactionRequestCreator transactionRequestCreator;
    @Inject
    SecondLevelCache secondLevelCache;
    private Source mSource;
    private String mBillId;
    private String mPaymentId;
    private String mBillAmount;
    private BillType mBillType;
    /**
     * 1 selects the card path and 0 the deposit path. It is read once in onCreate.
     */
    private int mSourceType;
    private BillViewModel viewModel;
    private AppCompatCheckBox checkbox;
    private AppCompatTextView textCompanyName;
    private AppCompatImageView billIcon;
    private AppCompatTextView billType;
    private AppCompatTextView billIdValue;
    private AppCompatTextView billPaymentIdValue;
    private AppCompatTextView sumValue;
    private OtpBillType otpBillType;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent()
                      .billComponent()
                      .build()
                      .inject(this);

        // Injection must come first, because viewModelFactory is null until the inject call above.
        viewModel = new ViewModelProvider(getStackController().getActivity(), viewModelFactory).get(BillViewModel.class);

        Card card = getCard();

        card.setTitle(R.string.recive_confirm);
        card.setDescription(R.string.description_card_bill_2);
        card.setContent(R.layout.layout_frg_bills_simple_3);

        mSourceType = (int) getVariables().get("sourceType");
        int positiveButton = mSourceType == 1 ? R.string.pay_with_bank_card : R.string.pay_with_deposit;
        card.setPositiveButton(positiveButton);
        card.setSecondaryButton(Gravity.RIGHT, R.string.back);
        card.removeHelpButton();

        initViews(card);
    }

    private void initViews(Card card) {
        String selectedTheme = AppStatus.getInstance(getContext()).getSelectedTheme();

        textCompanyName = card.findViewById(R.id.txt_company_name);
        checkbox = card.findViewById(R.id.checkbox);
        ConstraintLayout layout = card.findViewById(R.id.layout_bill);
        billIcon = card.findViewById(R.id.img_bill);
        billType = card.findViewById(R.id.txt_bill_type);
        billIdValue = card.findViewById(R.id.txt_bill_id);
        billPaymentIdValue = card.findViewById(R.id.txt_bill_payment_id);
        sumValue = card.findViewById(R.id.txt_sum);

        // SDK_INT > M means API 24 or above, so API 23 itself takes the else branch. Both branches
        // pick the drawable by whether the ORIGINAL theme is selected.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            layout.setBackgroundResource(selectedTheme.equals(ThemeKey.ORIGINAL.name()) ?
                    R.drawable.bg_gradient_original : R.drawable.bg_gradient_start_lollipop);
        } else
            layout.setBackgroundResource(selectedTheme.equals(ThemeKey.ORIGINAL.name()) ?
                    R.drawable.bg_gradient_original_lollipop : R.drawable.bg_gradient_start_lollipop);
    }

    @Override
    public void onResume() {
        super.onResume();

        VariableManager variables = getVariables();
        // Values are re-read on every resume so that changes made by an earlier card in the stack
        // show up when the user returns here.
        mSource = (Source) variables.get("source");
        mBillId = (String) variables.get("billCode");
        mPaymentId = (String) variables.get("paymentCode");
        mBillAmount = (String) variables.get("billAmount");
        // Enum valueOf throws when the stored string is null or is not a constant name. The same
        // rule applies to otp_bill_type below.
        mBillType = BillType.valueOf((String) variables.get("billType"));
        otpBillType = OtpBillType.valueOf((String) variables.get("otp_bill_type"));

        String companyName = (String) variables.get("company_name");

        textCompanyName.setText(companyName);
        billIdValue.setText(mBillId);
        billPaymentIdValue.setText(mPaymentId);
        sumValue.setText(getContext().getResources().getString(R.string.rial_placeholder, Utils.addThousandSeparator(mBillAmount)));
        billType.setText(mBillType.getName(getContext()));
        billIcon.setImageResource(mBillType.getIconDrawableRes(getContext()));
        checkWhetherShowSavedCheckBox();
    }

    private void checkWhetherShowSavedCheckBox() {
        // Passes the same arguments as saveBill, so the check and the save refer to the same bill.
        LiveData<MutableViewModelModel<Boolean>> liveData = viewModel.checkBillExists(mBillId, mBillType.name(), "",
                (String) getVariables().get("billType")
        );
        if (!liveData.hasActiveObservers())
            liveData.observe(getStackController().getActivity(), this::onCheckItemExists);
    }

    private void onCheckItemExists(MutableViewModelModel<Boolean> mutableViewModelModel) {
        if (mutableViewModelModel.isLoading()) {
            return;
        }
        if (mutableViewModelModel.getThrowable() != null) {
            return;
        }

        if (mutableViewModelModel.getData() != null && mutableViewModelModel.getData().equals(true)) {
            // INVISIBLE keeps the checkbox's layout space. Because onPositiveButtonClicked reads
            // visibility, a hidden checkbox always gives save_bill false.
            checkbox.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        boolean checked = checkbox.getVisibility() == View.VISIBLE && checkbox.isChecked();
        // The flag is stored in the variables rather than a field so that onReady and
        // onAuthenticate, which run later, can read it.
        getVariables().set("save_bill", checked);

        if (mSourceType == 1) {
            mSource = (Source) getVariables().get("source");
            String title = ((UserCardModel) mSource).getTitle();
            String pan = Utils.embedLTR(((UserCardModel) mSource).getPan());
            // Both parts are trimmed, so a title "Gold " and a pan give "Gold - " followed by the
            // LTR-wrapped pan.
            String sourceLabel = title.trim() + " - " + pan.trim();

            // Text that is not a number, or a value past the long range, leaves the amount at 0.
            long transactionAmount = 0;
            try {
                // A missing value also lands in the catch, because Long.parseLong(null) throws
                // NumberFormatException. For example, "1500000" gives 1500000.
                transactionAmount = Long.parseLong((String) getVariables().get("billAmount"));
            } catch (NumberFormatException ignored) {
            }

            AuthenticationCard.switchTo(getStackController(), getVariables(), sourceLabel, R.string.payment_confirm, R.string.enter_otp_to_confirm_bill_payment, (UserCardModel) mSource,
                    true, TextUtils.isEmpty(((UserCardModel) mSource).getExpDate()), mSource.getUniqueId(),
                    DynamicPassTransactionType.BILL_PAYMENT, transactionAmount, null, null, otpBillType.name());

        }//CARD_TYPE
        else if (mSourceType == 0) {  //DEPOSIT_SELECTION
            // Loading is shown here because onPayBillByDepositResult ignores the loading state of
            // the payment call.
            onLoadingStarted();
            createRequest();
        }
    }

    @Override
    public void onSecondaryButtonClicked() {
        getStackController().moveBackward();
    }

    @Override
    public void onReady(TransactionRequestModel transactionRequestModel) {
        // Deposit path: the bill is saved before payment, whatever the payment outcome.
        if ((boolean) getVariables().get("save_bill"))
            saveBill();

        payBillByDeposit(transactionRequestModel);
    }

    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequestModel transactionRequest, AuthenticationCard.AuthenticationResultReceiver authResultReceiver) {
        // The source is re-read because this callback arrives from AuthenticationCard after the
        // user has confirmed.
        mSource = (Source) getVariables().get("source");
        if ((boolean) getVariables().get("save_bill"))
            saveBill();

        // An empty expiry date in the request is filled from the card's stored expiry date.
        if (TextUtils.isEmpty(transactionRequest.getExpDate()))
            transactionRequest.setExpDate(((UserCardModel) mSource).getExpDate());

        LiveData<MutableViewModelModel<TransactionModel>> liveData = viewModel.payBillByCard(mBillAmount, transactionRequest, mSource.getUniqueId(), mBillId, mPaymentId, mBillType.name());
        if (!liveData.hasActiveObservers())
            liveData.observe(getStackController().getActivity(), mutableViewModel -> onPayBillByCardResult(mutableViewModel, authResultReceiver));
    }

    private void onPayBillByCardResult(MutableViewModelModel<TransactionModel> transactionModelMutableViewModel, AuthenticationCard.AuthenticationResultReceiver authResultReceiver) {
        if (transactionModelMutableViewModel.isLoading()) {
            // Unlike the deposit path, the card path shows loading from this observer.
            onLoadingStarted();
        } else if (transactionModelMutableViewModel.getThrowable() != null) {
            onLoadingFinished(false);
            // Reporting false lets AuthenticationCard react to the failure before the error snack
            // is shown.
            authResultReceiver.onAuthenticationResult(false);
            ENSnack.showFailure(getView(), transactionModelMutableViewModel.getThrowable().getMessage(), true);
        } else if (transactionModelMutableViewModel.getData() != null) {
            onLoadingFinished(true);
            authResultReceiver.onAuthenticationResult(true);
            viewModel.syncDeposits();
            secondLevelCache.setRefreshTransactionHistory(TransactionReceiptType.HISTORY_CARD.name());
            Receipt receiptContent = transactionModelMutableViewModel.getData().getReceiptContent(getContext());
            // The pending bill is deleted only for Request_Success or Success, but the receipt is
            // opened for any state.
            if (receiptContent.getTransactionState() == TransactionState.Request_Success ||
                    receiptContent.getTransactionState() == TransactionState.Success) {
                viewModel.deletePending((String) getVariables().get("pending_bill_id"));
            }

            Intent intent = ReceiptActivity.getIntent(getContext(), receiptContent);
            getContext().startActivity(intent);
            // The host activity is finished so that back from the receipt does not return into the
            // payment flow.
            getStackController().getActivity().finish();
        }
    }

    @Override
    public void onPermissionNeeded(String[] permissions) {
        // 223 is the request code that onRequestPermissionsResult checks before retrying.
        requestPermissions(permissions, 223);
    }

    private void saveBill() {
        viewModel.saveBill(mBillId, mBillType.name(), "", (String) getVariables().get("billType"));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 223 leads back to createRequest, so the deposit request is attempted again
        // after the permission dialog. grantResults is not read here.
        if (requestCode == 223) {
            createRequest();
        }
    }

    private void createRequest() {
        // The listener is set before createRequest so that onReady reaches this card.
        transactionRequestCreator.setOnRequestReadyListener(this);
        transactionRequestCreator.createRequest(getActivity());
    }

    private void payBillByDeposit(TransactionRequestModel requestModel) {
        // mSource here is the value read in onResume, because the deposit path does not re-read
        // "source".
        LiveData<MutableViewModelModel<TransactionModel>> liveData = viewModel.payBillByDeposit(mBillAmount, requestModel, mSource.getUniqueId(), mBillId, mPaymentId, mBillType.name());
        if (!liveData.hasActiveObservers())
            liveData.observe(getStackController().getActivity(), this::onPayBillByDepositResult);
    }

    private void onPayBillByDepositResult(MutableViewModelModel<TransactionModel> transactionModelMutableViewModel) {
        // Loading was already started in onPositiveButtonClicked, so this state is skipped.
        if (transactionModelMutableViewModel.isLoading()) {
            return;
        }
        if (transactionModelMutableViewModel.getThrowable() != null) {
            onLoadingFinished(false);
            ENSnack.showFailure(getView(), transactionModelMutableViewModel.getThrowable().getMessage(), true);
            return;
        }

        if (transactionModelMutableViewModel.getData() != null) {
            onLoadingFinished(true);
            viewModel.syncDeposits();
            // HISTORY_DEPOSIT marks the deposit history for refresh, where the card path uses
            // HISTORY_CARD.
            secondLevelCache.setRefreshTransactionHistory(TransactionReceiptType.HISTORY_DEPOSIT.name());
            Receipt receiptContent = transactionModelMutableViewModel.getData().getReceiptContent(getContext());

            if (receiptContent.getTransactionState() == TransactionState.Request_Success ||
                    receiptContent.getTransactionState() == TransactionState.Success) {
                viewModel.deletePending((String) getVariables().get("pending_bill_id"));
            }

            Intent intent = ReceiptActivity.getIntent(getContext(), receiptContent);
            getContext().startActivity(intent);
            getStackController().getActivity().finish();
        }
    }
}
