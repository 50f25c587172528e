/*
 * Shows one loan installment's details and pays it from either a user card or a deposit. onCreate
 * reads the installment, loan and payable flag from PayLoanInstallmentActivity.sVariables, and
 * onResume rebuilds the detail rows from them. A card payment goes through AuthenticationCard,
 * which calls back onAuthenticate to send the payment. A deposit payment is confirmed in a dialog,
 * then TransactionRequestCreator builds a request, possibly after a permission round trip, and
 * onReady sends it. Both paths end in onPayUserLoanSuccess, which refreshes cached data, opens the
 * receipt and finishes the host activity.
 */
package com.renlelin.enbank.model.loan;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.SourceCardInput;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.AuthenticationCard;
import com.renlelin.enbank.ui.services.OtpBillType;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryCardOnlineData;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryDepositOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.DetailPairsView;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.group.Card;

import javax.inject.Inject;

import retrofit2.Response;

public class PayLoanInstallmentCard extends CardController implements AuthenticationCard.AuthenticationReceiver, TransactionRequestCreator.OnRequestReadyListener {

    /**
     * Request code that ties the permission request from onPermissionNeeded to the retry in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_CODE = 223;
    @Inject
    TransactionRequestCreator transactionRequestCreator;

    private AppCompatRadioButton mRadioPayWithDeposit;
    private DetailPairsView mDetailPairs;

    private Card mCard;

    /**
     * Copied from the shared variables in onCreate; when false, onResume hides every payment
     * control and validateAndShowPayDialog returns without doing anything.
     */
    private boolean mPayable;
    private SourceCardInput mInputSourceCard;
    private SourceDepositInput mInputSourceDeposit;
    private LoanInstallment mInstallment;
    private Loan mLoan;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        super.onCreate();

        mCard = getCard();
        // These keys must be filled before the card is created; the unboxing cast of
        // loan_installment_payable throws if that key is missing.
        VariableManager sVariables = PayLoanInstallmentActivity.sVariables;
        mInstallment = (LoanInstallment) sVariables.get("loan_installment");
        mLoan = (Loan) sVariables.get("loan");
        mPayable = (boolean) sVariables.get("loan_installment_payable");

        mCard.setTitle(String.format(getString(R.string.loan_installment_number), mInstallment.getNumber()));
        mCard.setContent(R.layout.card_pay_loan_installment);
        mCard.removeHelpButton();

        mDetailPairs = mCard.findViewById(R.id.pairs_view);
        mRadioPayWithDeposit = mCard.findViewById(R.id.pay_with_deposit);
        mInputSourceDeposit = mCard.findViewById(R.id.source_deposit);
        mInputSourceCard = mCard.findViewById(R.id.source_card);

        // The radio button decides the payment source. Checked shows the deposit picker and hides
        // the card picker, and onPositiveButtonClicked and onPayUserLoanSuccess read the same
        // radio button to choose their path.
        mRadioPayWithDeposit.setOnCheckedChangeListener((compoundButton, activated) -> {
            mInputSourceCard.setVisibility(activated ? View.GONE : View.VISIBLE);
            mInputSourceDeposit.setVisibility(activated ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mPayable)
            mCard.setPositiveButton(R.string.pay);
        else {
            mCard.findViewById(R.id.pay_with_deposit_container).setVisibility(View.GONE);
            mInputSourceDeposit.setVisibility(View.GONE);
            mInputSourceCard.setVisibility(View.GONE);
            getView().findViewById(R.id.positive_button).setVisibility(View.GONE);
        }

        // The rows are rebuilt on every resume, so clearing them first keeps them from piling up.
        mDetailPairs.clear();

        String payDate = Utils.getJalaliFormattedDate(mInstallment.getPayDate(), false, false);
        DetailRow payDateRow = new DetailRow(getString(R.string.pay_date), payDate, "");
        mDetailPairs.addRow(payDateRow);

        // The amount and penalty rows appear only while something is still unpaid.
        if (mInstallment.getUnpaidAmount() > 0) {
            String unpaid = Utils.decorateCurrency(getContext(), mInstallment.getUnpaidAmount());
            DetailRow unpaidRow = new DetailRow(getString(R.string.amount), unpaid, "");
            mDetailPairs.addRow(unpaidRow);
        }

        if (mInstallment.getUnpaidAmount() > 0) {
            boolean hasPenalty = mInstallment.getPenaltyAmount() != 0;

            // A zero penalty shows the no-penalty text in green; any other value shows the penalty
            // amount in red.
            String penalty = hasPenalty ? Utils.decorateCurrency(getContext(), mInstallment.getPenaltyAmount()) : getContext().getString(R.string.no_penalty);
            int valueColor = hasPenalty ? ThemeUtil.getAttributeColorResId(getContext(), R.attr.red) : ThemeUtil.getAttributeColorResId(getContext(), R.attr.green);

            DetailRow penaltyRow = new DetailRow(getString(R.string.loan_installment_penalty_amount), penalty, 0, valueColor);
            mDetailPairs.addRow(penaltyRow);
        }

        String total;
        long toman;
        // An unpaid installment shows what is due, e.g. unpaid 500000 plus penalty 20000 gives
        // 520000. A fully paid one shows the paid amount instead.
        if (mInstallment.getUnpaidAmount() > 0) {
            total = getString(R.string.loan_installment_total_pay);
            toman = getTotalAmount();
        } else {
            total = getContext().getString(R.string.loan_installment_total_paid);
            toman = mInstallment.getPaidAmount();
        }

        String amount = Utils.decorateCurrency(getContext(), toman);

        DetailRow totalRow = new DetailRow(total, amount, 0, ThemeUtil.getAttributeColorResId(getContext(), R.attr.color_primary));
        mDetailPairs.addRow(totalRow);
    }

    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();

        // A deposit payment is confirmed in a dialog first. A card payment needs a selected card
        // and goes through AuthenticationCard, which later calls onAuthenticate with the built
        // request.
        if (mRadioPayWithDeposit.isChecked()) {
            validateAndShowPayDialog();
        } else {
            UserCard card = mInputSourceCard.getSelectedSource();
            if (card == null) {
                mInputSourceCard.setError(getString(R.string.valid_source_card), true);
                return;
            }
            mInputSourceCard.removeError();
            // The amount passed here is getTotalAmount, the same value onAuthenticate sends to the
            // server.
            AuthenticationCard.switchTo(getStackController(),
                    getVariables(),
                    card.getTitle(),
                    R.string.all_loan_installments_details_apply,
                    R.string.pay,
                    card,
                    true,
                    TextUtils.isEmpty(card.getExpDate()),
                    card.getUniqueId(),
                    DynamicPassTransactionType.BILL_PAYMENT,
                    getTotalAmount(),
                    null,
                    null,
                    OtpBillType.INSTALLMENT.name()
            );
        }
    }

    @Override
    public void onAuthenticate(TransactionWithAuthenticationRequest request, AuthenticationCard.AuthenticationResultReceiver receiver) {
        // The selected card is read again here, so it must still be selected when authentication
        // returns. Its expiry date fills the request only when the request has none.
        String expDate = mInputSourceCard.getSelectedSource().getExpDate();

        if (TextUtils.isEmpty(request.getExpDate())) {
            request.setExpDate(expDate);
        }

        // On failure the receiver is told false after the snack is shown; on success control goes
        // to the shared onPayUserLoanSuccess.
        ApiManager.get(getContext()).payUserLoansWithUserCard(mLoan.getLoanNumber(), getTotalAmount(), mInputSourceCard.getSelectedSource().getUniqueId(), request, new EnCallback<>(getContext(), this, mCard)
                .onLoadingFinished(finished -> setLoading(false))
                .onSuccess(callback -> onPayUserLoanSuccess(callback))
                .onFailure(failure -> {
                    ENSnack.showFailure(mCard, failure, true);
                    receiver.onAuthenticationResult(false);
                })
        );
    }

    /**
     * Entry point for the deposit path. It stops silently when the installment is not payable and
     * flags a missing deposit; otherwise it asks the user to confirm the total.
     */
    private void validateAndShowPayDialog() {
        if (!mPayable) {
            return;
        }

        Deposit deposit = mInputSourceDeposit.getSelectedSource();
        if (deposit == null) {
            mInputSourceDeposit.setError(getString(R.string.valid_source_card), true);
            return;
        }
        mInputSourceDeposit.removeError();

        // The total is shown with thousands separators in the confirmation message.
        String payAmount = Utils.addThousandSeparator(getTotalAmount());
        String message = String.format(getString(R.string.confirm_pay_loan_installment_amount), payAmount);

        new EnDialog.Builder(getContext())
                .setMessage(message)
                .setSecondaryButton(R.string.yes, 1, (dialog) -> {
                    dialog.dismiss();
                    // Loading is turned on before the request is built and turned off by the
                    // payment callback's onLoadingFinished.
                    setLoading(true);
                    createRequest();
                })
                .setPrimaryButton(R.string.cancel, 5, Dialog::dismiss)
                .build().show();
    }

    /**
     * Sum of the unpaid and penalty amounts. It is used for the displayed total, the confirmation
     * message and the amount sent by both payment calls.
     */
    private long getTotalAmount() {
        return mInstallment.getUnpaidAmount() + mInstallment.getPenaltyAmount();
    }


    /**
     * Also disables the card while loading and enables it again when loading ends.
     */
    private void setLoading(boolean b) {
        mCard.setLoading(b);
        mCard.setEnabled(!b);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retries building the request whatever grantResults holds.
        if (requestCode == PERMISSION_CODE) {
            createRequest();
        }
    }

    private void createRequest() {
        // The listener is set before each createRequest so that the outcome reaches this card
        // through onReady or onPermissionNeeded.
        transactionRequestCreator.setOnRequestReadyListener(this);
        transactionRequestCreator.createRequest(getActivity());
    }

    @Override
    public void onReady(TransactionRequest transactionRequest) {
        payLoanWithDeposit(transactionRequest);
    }

    @Override
    public void onPermissionNeeded(String[] permissions) {
        this.requestPermissions(permissions, PERMISSION_CODE);
    }

    /**
     * Sends the request with the loan number, the total and the selected deposit's id; only the
     * end of loading and success are handled here.
     */
    private void payLoanWithDeposit(TransactionRequest transactionRequest) {
        ApiManager.get(getContext()).payUserLoansWithDeposit(
                transactionRequest,
                mLoan.getLoanNumber(),
                getTotalAmount(),
                mInputSourceDeposit.getSelectedSource().getUniqueId(),
                new EnCallback<>(getContext(), this, mCard)
                        .onLoadingFinished(finished -> setLoading(false))
                        .onSuccess(callback -> onPayUserLoanSuccess(callback))
        );
    }

    /**
     * Any status other than "Failed" refreshes the history for the source used, plus the deposit,
     * loan and installment data. The receipt opens and the host activity finishes in every case.
     */
    private void onPayUserLoanSuccess(EnCallback callback) {
        Response<RestResponse<Transaction>> response = callback.getResponse();
        Transaction transaction = response.body().getContent();
        if (!"Failed".equals(transaction.getTransactionStatus())) {
            if (mRadioPayWithDeposit.isChecked()) {
                HistoryDepositOnlineData.getInstance(getContext()).refresh();
            } else {
                HistoryCardOnlineData.getInstance(getContext()).refresh();
            }
            Environment.dataController(Deposit.class).refresh();
            Environment.dataController(Loan.class).refresh();
            Environment.dataController(LoanInstallment.class).refresh();
        }

        Receipt receipt = response.body().getContent().getReceiptContent(getContext());
        startActivity(ReceiptActivity.getIntent(getContext(), receipt));
        getStackController().getActivity().finish();
    }
}
