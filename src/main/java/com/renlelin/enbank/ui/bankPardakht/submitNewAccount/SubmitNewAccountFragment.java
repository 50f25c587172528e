/*
 * Lets the user pick one of the deposits passed in at creation, choose whether the whole balance
 * or only part of it may be transferred, and submit this as a new automatic payment account.
 * newInstance stores the deposits in the argument bundle, and onViewCreated binds the views and
 * fills both spinners from those arguments and from the limit enum. A click on the register button
 * reads both selections, validates them and hands an adjustNewDepositRequest to the injected use
 * case together with a fresh observer. On success the returned deposit is inserted at index 0 of
 * the host activity's list and this screen is replaced by the adjusted deposit list; on failure a
 * snack shows the error message. The host activity must be a BankPaymentActivity, because the
 * success path casts to it.
 */
package com.renlelin.enbank.ui.bankPardakht.submitNewAccount;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.payment.SubmitNewAccount.SubmitNewAccountUseCase;
import com.renlelin.domain.model.payment.AdjustableDeposit;
import com.renlelin.domain.model.payment.adjustedDepositList.AdjustedDeposit;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBillPayment;
import com.renlelin.domain.model.payment.submitNewAccount.adjustNewDepositRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.ui.backStack.BaseFragmentNew;
import com.renlelin.enbank.ui.bankPardakht.BankPaymentActivity;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositListFragment;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.TransferLimitSpinner.TransferAmountLimit;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.TransferLimitSpinner.TransferAmountLimitAdapter;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.adjustableDepositSpinner.AdjustableDepositSpinnerItem;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.adjustableDepositSpinner.AdjustableDepositsAdapter;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.input.CurrencyInput;
import com.renlelin.enbank.view.input.SpinnerInput;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SubmitNewAccountFragment extends BaseFragmentNew {

    /**
     * Key under which newInstance stores the deposit list and setupAdjustableDepositsSpinner reads
     * it back.
     */
    private static final String ADJUSTABLE_DEPOSITS_LIST_KEY = "adjustable_deposits_list_bundle";

    @Inject
    SubmitNewAccountUseCase submitNewAccountUseCase;
    @Inject
    AppLogger logger;

    /**
     * Observer for the latest submit call. It is replaced on each submit and disposed in onDetach
     * if it is still active.
     */
    private BaseObserver<AdjustedDeposit> observer;
    private SpinnerInput depositInput;
    private SpinnerInput amountLimitSpinner;
    private CurrencyInput currencyInput;
    private LoadingButton registerButton;
    /**
     * Overlay on the amount field. Its background is switched between a colored and a transparent
     * rounded shape to show whether the amount can be edited.
     */
    private View maskCurrency;


    /**
     * The list must not be null, because the ArrayList copy constructor throws on null. The copy
     * is an ArrayList so that it can be stored with putSerializable.
     */
    public static SubmitNewAccountFragment newInstance(List<AdjustableDeposit> adjustableDeposits) {
        SubmitNewAccountFragment instance = new SubmitNewAccountFragment();

        Bundle bundle = new Bundle();
        ArrayList<AdjustableDeposit> adjustableDepositsList = new ArrayList<>(adjustableDeposits);
        bundle.putSerializable(ADJUSTABLE_DEPOSITS_LIST_KEY, adjustableDepositsList);

        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills submitNewAccountUseCase and logger here, before onViewCreated, where the
        // click listener that uses them is set.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_account, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because both setup methods and the click listener use the view
        // fields it assigns.
        initViews(view);
        setupAdjustableDepositsSpinner();
        setupAmountLimitSpinner();
        registerButton.setOnClickListener(v -> submitAccount());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (observer != null && !observer.isDisposed()) {
            observer.dispose();
        }
    }

    @Override
    public String getTagName() {
        return "SubmitNewAccountFragmen";
    }

    private void initViews(View view) {
        amountLimitSpinner = view.findViewById(R.id.register_account_amount_limit_spinner);
        currencyInput = view.findViewById(R.id.currency_input);
        maskCurrency = view.findViewById(R.id.fragment_recharge_charge_card_mask_currency);
        depositInput = view.findViewById(R.id.register_account_deposit_input);
        registerButton = view.findViewById(R.id.register_button);
    }

    private void setupAdjustableDepositsSpinner() {
        Bundle arguments = getArguments();
        ArrayList<AdjustableDeposit> depositsList = new ArrayList();
        // If the arguments or the key are missing, depositsList stays empty and the spinner is
        // given no deposits.
        if (arguments != null && arguments.containsKey(ADJUSTABLE_DEPOSITS_LIST_KEY)) {
            depositsList = (ArrayList<AdjustableDeposit>) arguments.getSerializable(ADJUSTABLE_DEPOSITS_LIST_KEY);
        }
        List<AdjustableDepositSpinnerItem> adjustableDepositSpinnerItemList = AdjustableDepositSpinnerItem.createAdjustableDepositSpinnerItemList(depositsList);
        Context context = getContext();
        final AdjustableDepositsAdapter adapter = new AdjustableDepositsAdapter(adjustableDepositSpinnerItemList, context);
        depositInput.setAdapter(adapter);
    }

    private void setupAmountLimitSpinner() {
        final TransferAmountLimitAdapter adapter = new TransferAmountLimitAdapter(Arrays.asList(TransferAmountLimit.values()), getContext());
        amountLimitSpinner.setAdapter(adapter);

        // Position 0 is PART_OF_BALANCE, the first constant in declaration order, so the amount
        // field is meant to start editable.
        amountLimitSpinner.setSelectedItem(0);

        amountLimitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                TransferAmountLimit limit = adapter.getItemAtPosition(position);
                if (limit == TransferAmountLimit.ALL_BALANCE) {
                    // The whole balance is used, so the amount field is cleared and shown as disabled
                    currencyInput.setText(null);
                    currencyInput.setEnabled(false);
                    int backgroundColor = getResources().getColor(R.color.CapeCod);
                    int backgroundRadius = getResources().getDimensionPixelSize(R.dimen.edittext_radius);
                    maskCurrency.setBackground(new RoundBackgroundBorderLess(backgroundColor, backgroundRadius));
                } else {
                    // Any limit other than ALL_BALANCE enables the field again and makes the mask
                    // transparent, and any text already typed is kept.
                    currencyInput.setEnabled(true);
                    int backgroundRadius = getResources().getDimensionPixelSize(R.dimen.edittext_radius);
                    maskCurrency.setBackground(new RoundBackgroundBorderLess(Color.TRANSPARENT, backgroundRadius));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void submitAccount() {
        // Either selection can be null if nothing is chosen. inputsAreValid checks the deposit
        // item.
        AdjustableDepositSpinnerItem adjustableDepositSpinnerItem = (AdjustableDepositSpinnerItem) depositInput.getSelectedItem();
        TransferAmountLimit amountLimit = (TransferAmountLimit) amountLimitSpinner.getSelectedItem();

        // charge stays null for ALL_BALANCE, so the request carries a null amount. For
        // PART_OF_BALANCE it holds the typed currency string.
        String charge = null;
        if (amountLimit == TransferAmountLimit.PART_OF_BALANCE) {
            charge = currencyInput.getCurrency();
        }
        if (inputsAreValid(adjustableDepositSpinnerItem, charge)) {
            // For example, a charge of "50000" becomes 50000L, and a null charge stays null. The
            // boolean is true only for ALL_BALANCE.
            callSubmitAccount(adjustableDepositSpinnerItem.getAdjustableDeposit(), getLong(charge), amountLimit.toBoolean());
        }
    }

    private Long getLong(String charge) {
        // A null string gives null. Otherwise Long.valueOf parses the text as a decimal number.
        return charge != null ? Long.valueOf(charge) : null;
    }

    /**
     * The deposit is checked first, and the method returns at the first failure, so at most one
     * field shows an error per click. A field that passes has any earlier error removed.
     */
    private boolean inputsAreValid(AdjustableDepositSpinnerItem adjustableDepositSpinnerItem, String charge) {
        if (adjustableDepositSpinnerItem == null) {
            depositInput.setError(R.string.sendBill_spinner_error, true);
            return false;
        } else {
            depositInput.removeError();
        }

        // isEnabled is tested first. With ALL_BALANCE the field is disabled and charge is null, so
        // the short circuit means isEmpty is never called on null.
        if (currencyInput.isEnabled() && charge.isEmpty()) {
            currencyInput.setError(R.string.deposit_charge_error, true);
            return false;
        } else {
            currencyInput.removeError();
        }

        return true;
    }

    private void callSubmitAccount(AdjustableDeposit adjustableDeposit, Long charge, boolean isAllBalance) {
        // Loading is shown before the request, and both observer callbacks hide it again.
        registerButton.showLoading();
        // Creates a new observer for each call, so the field always points at the observer for the
        // latest request, which is the one onDetach disposes.
        initObservers();
        adjustNewDepositRequest request = new adjustNewDepositRequest(charge, adjustableDeposit.getUniqueId(), isAllBalance);
        submitNewAccountUseCase.execute(observer, request);
    }

    private void initObservers() {
        // The logger is passed to BaseObserver. Each override calls super first, then updates the
        // UI.
        observer = new BaseObserver<AdjustedDeposit>(logger) {
            @Override
            public void onNext(AdjustedDeposit adjustedDeposit) {
                super.onNext(adjustedDeposit);
                registerButton.hideLoading();
                // The item is inserted before navigation, so the activity already holds the new
                // entry at index 0 when the list fragment is created.
                insertDeposit(adjustedDeposit);
                showAdjustedDepositsPage();
            }

            @Override
            public void onError(Throwable exception) {
                super.onError(exception);
                registerButton.hideLoading();
                // The failure snack shows the exception's own message on the fragment's root view.
                ENSnack.showFailure(getView(), exception.getMessage(), true);
            }
        };
    }

    private void insertDeposit(AdjustedDeposit adjustedDeposit) {
        // Wraps the deposit in an AutomaticBillPayment with the Mobile bill type name and an empty
        // list.
        AutomaticBillPayment adjustedDepositItem = new AutomaticBillPayment(BillType.Mobile.name(), new ArrayList<>(), adjustedDeposit);
        ((BankPaymentActivity) getActivity()).insertItemAt(0, adjustedDepositItem);
    }

    /**
     * Ends this fragment first, then shows a new AdjustedDepositListFragment, passing false as the
     * second argument.
     */
    private void showAdjustedDepositsPage() {
        ((BankPaymentActivity) getActivity()).endFragment(this);
        ((BankPaymentActivity) getActivity()).showFragment(AdjustedDepositListFragment.newInstance(), false);
    }
}
