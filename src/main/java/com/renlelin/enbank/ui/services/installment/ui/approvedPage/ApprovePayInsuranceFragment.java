/*
 * Shows one insurance debit and, when allowed, pays it from a chosen deposit. onResume rebuilds
 * the detail rows and chooses either the pay view, with the deposit picker and pay button shown,
 * or a read-only view. Paying runs in a fixed order. The pay button checks that a source deposit
 * is selected, and a confirmation dialog then starts TransactionRequestCreator. Its onReady hands
 * back a request carrying the location, which is kept while the view model is asked to register
 * the payment. When the view model reports a payment number, the observer sends the deposit
 * transaction through ApiManager, and on success the receipt screen opens.
 */
package com.renlelin.enbank.ui.services.installment.ui.approvedPage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.data.network.util.RequestSequenceHandler;
import com.renlelin.domain.model.installment.InsuranceTransactionRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.model.receipt.DetailRow;
import com.renlelin.enbank.model.receipt.Receipt;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.mvvm.feature.receipt.view.ReceiptActivity;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceDebitPresentation;
import com.renlelin.enbank.ui.presentaionModel.installment.PayInsuranceRequestPresentation;
import com.renlelin.enbank.ui.services.installment.viewModel.PayInsuranceViewModel;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.renlelin.enbank.ui.settings.transactionhistory.HistoryDepositOnlineData;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.DetailPairsView;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.dialog.EnDialog;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class ApprovePayInsuranceFragment extends BaseFragment implements TransactionRequestCreator.OnRequestReadyListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    TransactionRequestCreator transactionRequestCreator;
    private PayInsuranceViewModel viewModel;
    private InsuranceDebitPresentation insuranceDebit;
    /**
     * A boxed Boolean read as a plain boolean in onResume and validateAndShowPayDialog. It is set
     * by the constructor, or from the arguments in onCreate.
     */
    private Boolean payable;

    private DetailPairsView containerInfo;
    private AppCompatTextView textPayTitle;
    private AppCompatTextView textSelectDeposit;
    private SourceDepositInput inputSourcedeposit;
    private LoadingButton buttonPayDebit;
    private LoadingButton buttonDecline;
    /**
     * Sent with the payment registration request together with the debit's own id.
     */
    private int insuranceId;

    /**
     * Filled in payLoanWithDeposit from the request built by TransactionRequestCreator. The values
     * are used later, when the deposit transaction is sent after the payment number arrives.
     */
    private String locationLatitude, locationLongitude;

    /**
     * Used by the fragment manager when it rebuilds the fragment; onCreate then takes the debit,
     * payable and insurance id from the arguments.
     */
    public ApprovePayInsuranceFragment() {
    }

    /**
     * Whether payable is set and the debit is not pending decides, in onResume, between the pay
     * view and the read-only detail view. The three values are also kept in the arguments.
     */
    public ApprovePayInsuranceFragment(InsuranceDebitPresentation insuranceDebit, boolean payable, int insuranceId) {
        this.insuranceDebit = insuranceDebit;
        this.payable = payable;
        this.insuranceId = insuranceId;
        Bundle arguments = new Bundle();
        arguments.putParcelable("debit", insuranceDebit);
        arguments.putBoolean("payable", payable);
        arguments.putInt("insurance_id", insuranceId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that viewModelFactory and
        // transactionRequestCreator are ready for the view model and for createRequest.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // A null debit means the fragment was rebuilt through the empty constructor, so all three
        // values come from the arguments.
        if (insuranceDebit == null) {
            insuranceDebit = getArguments().getParcelable("debit");
            payable = getArguments().getBoolean("payable");
            insuranceId = getArguments().getInt("insurance_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_approve_pay_insurance, container, false);
        // The view model is scoped to this fragment, so the same instance and its live data are
        // returned when the view is recreated.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PayInsuranceViewModel.class);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUi(view);
    }

    private void initializeUi(View view) {
        containerInfo = view.findViewById(R.id.container_info);

        textPayTitle = view.findViewById(R.id.text_pay_title);

        textSelectDeposit = view.findViewById(R.id.text_select_deposit);
        inputSourcedeposit = view.findViewById(R.id.input_source_deposit);

        buttonPayDebit = view.findViewById(R.id.button_pay_debit);
        buttonDecline = view.findViewById(R.id.button_decline);

        setOnClickListener();
        setUpObserver();
    }

    private void setOnClickListener() {
        buttonPayDebit.setOnClickListener(v -> {
            // A selection is required because the observer later reads the selected source's
            // unique id to build the transaction. The error stays shown until the next tap made
            // with a selection.
            if (inputSourcedeposit.getSelectedSource() == null) {
                inputSourcedeposit.setError(getString(R.string.insurance_error_select_source_deposit), true);
                return;
            } else {
                inputSourcedeposit.removeError();
            }

            validateAndShowPayDialog();
        });

        buttonDecline.setOnClickListener(v -> {
            // Declining only leaves the screen, and no request is sent.
            getActivity().onBackPressed();
        });
    }

    private void setUpObserver() {
        // While loading, the pay button shows its spinner; an error hides the spinner and shows
        // the message. A non-null payment number starts the actual transfer, and the spinner stays
        // until payDebitWithDeposit finishes. A result with neither an error nor data changes
        // nothing.
        viewModel.payInsurance.observe(getViewLifecycleOwner(), (Observer<MutableViewModelModel>) payUserLoanModel -> {
            if (payUserLoanModel.isLoading()) {
                buttonPayDebit.showLoading();
            } else {
                if (payUserLoanModel.getThrowable() != null) {
                    buttonPayDebit.hideLoading();
                    ENSnack.showFailure(getView(), payUserLoanModel.getThrowable().getMessage(), true);
                } else if (payUserLoanModel.getData() != null) {

                    String paymentNo = (String) payUserLoanModel.getData();

                    // The transaction carries the debit's available amount and the payment number
                    // just issued. It also carries the location stored in payLoanWithDeposit, the
                    // next request sequence number, which is incremented as it is read, and the
                    // deposit selected at this moment as the source.
                    payDebitWithDeposit(new InsuranceTransactionRequest(insuranceDebit.getAvailableAmount(), paymentNo, locationLatitude, locationLongitude, RequestSequenceHandler.getRequestSeqAndIncrement(requireContext()), ResourceType.Deposit.name(), inputSourcedeposit.getSelectedSource().getUniqueId()));
                }
            }

        });

    }

    //region pay with deposit
    private void payDebitWithDeposit(InsuranceTransactionRequest request) {

        // hideLoading runs in the onLoadingFinished hook, while the step that leads to the receipt
        // runs only in onSuccess.
        ApiManager.get(getContext()).payInsurancePaymentTransaction(request,
                new EnCallback<Transaction>(getContext(), this, getView())
                        .onLoadingFinished((v) -> {
                            buttonPayDebit.hideLoading();
                        })
                        .onSuccess((callback) -> {
                            onPayUserLoanSuccess(callback);
                        })
        );
    }

    private void onPayUserLoanSuccess(EnCallback<RestResponse<Transaction>> callback) {

        Response response = callback.getResponse();

        // deposits and history are refreshed only when the transaction did not fail
        boolean transactionSucceeds = !"Failed".equals(((Transaction) ((RestResponse) response.body()).getContent()).getTransactionStatus());

        // Any status other than exactly "Failed", including null, counts as success here.
        if (transactionSucceeds) {
            Environment.dataController(Deposit.class).refresh();
            HistoryDepositOnlineData.getInstance(getContext()).refresh();
        }

        // The receipt is built from the same response content and is shown for failed transactions
        // too.
        Receipt receipt = ((Transaction) ((RestResponse) response.body()).getContent()).getReceiptContent(getContext());
        startActivity(ReceiptActivity.getIntent(getContext(), receipt, true));
    }
    //endregion

    @Override
    public void onResume() {
        super.onResume();
        // The rows are cleared first because onResume runs on every return to this screen, and
        // without clearing the same rows would be added again.
        textPayTitle.setText(getResources().getString(R.string.insurance_pay_title_with_number, insuranceDebit.getNumber()));
        containerInfo.clear();
        // For example, payable true with a debit that is not pending gives the pay view; payable
        // false, or a pending debit, gives the detail view.
        if (payable == true && !insuranceDebit.getPending()) {
            initPayableView();
        } else {
            initDetailView();
        }

    }

    private void initPayableView() {
        buttonPayDebit.setVisibility(View.VISIBLE);
        textSelectDeposit.setVisibility(View.VISIBLE);
        inputSourcedeposit.setVisibility(View.VISIBLE);

        String expDate = insuranceDebit.getExpDate();
        DetailRow dueDate = new DetailRow(getString(R.string.insurance_due_date), expDate, "");
        containerInfo.addRow(dueDate);

        String amount = Utils.decorateCurrency(getContext(), insuranceDebit.getAmount());
        String total = getString(R.string.insurance_total_amount);
        DetailRow amountRow = new DetailRow(total, amount, "");
        containerInfo.addRow(amountRow);

        String availableAmount = Utils.decorateCurrency(getContext(), insuranceDebit.getAvailableAmount());
        String available = getString(R.string.insurance_payable_amount);
        DetailRow availableAmountRow = new DetailRow(available, availableAmount, "");
        // Only the payable amount is tinted, using the theme's green text colour attribute.
        containerInfo.addRowByColor(availableAmountRow, ThemeUtil.getAttributeColor(getContext(), R.attr.colorGreenPrimaryText));
        // In the pay view the second button reads cancel, and in the detail view it reads back;
        // both lead to onBackPressed.
        buttonDecline.setText(getString(R.string.button_cancel));
    }

    private void initDetailView() {
        // The pay controls are hidden so that this view is read-only.
        buttonPayDebit.setVisibility(View.GONE);
        textSelectDeposit.setVisibility(View.GONE);
        inputSourcedeposit.setVisibility(View.GONE);

        String expDate = insuranceDebit.getExpDate();
        DetailRow dueDate = new DetailRow(getString(R.string.insurance_due_date), expDate, "");
        containerInfo.addRow(dueDate);

        // The condition reduces to the available amount being zero or below. In that case the
        // total is shown: available 0 with amount 500000 shows 500000 as the total. Otherwise the
        // remaining payable amount is shown, without a tint.
        if (insuranceDebit.getAvailableAmount() <= 0 && (insuranceDebit.getAvailableAmount() <= 0 || !insuranceDebit.getPending())) {
            String amount = Utils.decorateCurrency(getContext(), insuranceDebit.getAmount());
            String total = getString(R.string.insurance_total_amount);
            DetailRow amountRow = new DetailRow(total, amount, "");
            containerInfo.addRow(amountRow);

        } else {
            String availableAmount = Utils.decorateCurrency(getContext(), insuranceDebit.getAvailableAmount());
            String available = getString(R.string.insurance_payable_amount);
            DetailRow availableAmountRow = new DetailRow(available, availableAmount, "");
            containerInfo.addRow(availableAmountRow);
        }

        buttonDecline.setText(getString(R.string.action_back));

    }

    private void validateAndShowPayDialog() {
        // The pay button only appears in the pay view, and this check also refuses to open the
        // dialog when payable is false.
        if (!payable) {
            return;
        }

        Long debit = insuranceDebit.getAvailableAmount();
        // The available amount is grouped by thousands by Utils before it is formatted into the
        // confirmation message.
        String formattedAmount = Utils.addThousandSeparator(debit.longValue());

        String message = String.format(getString(R.string.insurance_pay_confirm_message), formattedAmount);
        new EnDialog.Builder(getContext())
                .setMessage(message)
                .setSecondaryButton(R.string.insurance_pay_confirm_yes,
                        1, (dialog) -> {
                            // The spinner starts at once because building the request may first
                            // ask for permissions through onPermissionNeeded before anything is
                            // sent.
                            dialog.dismiss();
                            buttonPayDebit.showLoading();
                            createRequest();
                        })
                .setPrimaryButton(R.string.insurance_pay_confirm_no,
                        5, Dialog::dismiss)
                .build().show();
    }

    //region request
    private void createRequest() {
        // The listener is set on every call, so the injected creator always reports back to this
        // fragment, including on the retry after a permission request.
        transactionRequestCreator.setOnRequestReadyListener(this);
        transactionRequestCreator.createRequest(getActivity());
    }

    @Override
    public void onReady(TransactionRequest transactionRequest) {
        // Reached once the creator has built its request; the request is used only for its
        // location here.
        payLoanWithDeposit(transactionRequest);
    }

    private void payLoanWithDeposit(TransactionRequest request) {
        locationLatitude = request.getLocationLatitude();
        locationLongitude = request.getLocationLongitude();
        // This step only registers the payment with the debit's available amount, its debit id and
        // the insurance id. The deposit transaction follows in the observer once a payment number
        // comes back.
        viewModel.payInsuranceDebit(new PayInsuranceRequestPresentation(insuranceDebit.getAvailableAmount(), insuranceDebit.getInsuranceDebitId(), insuranceId));
    }

    @Override
    public void onPermissionNeeded(String[] perms) {
        // The same request code is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(getActivity(), perms, 223);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 223) {
            // Request creation is started again without reading the grant results.
            createRequest();
        }
    }
    //endregion
}
