/*
 * Edits the withdrawal limit of one automatic bill payment deposit, which arrives as a
 * serializable fragment argument. onViewCreated shows the deposit number in a disabled one-item
 * spinner, preselects the limit spinner and fills in the current amount. The edit button sends an
 * EditAdjustedDepositRequest through EditAdjustedDepositUseCase. When it completes, the fragment
 * writes the sent values into the deposit, passes it to BankPaymentActivity.updateItemAt, and
 * replaces itself with the list fragment. Dependencies are injected in onAttach, and the last
 * observer is disposed in onDetach.
 */
package com.renlelin.enbank.ui.bankPardakht.editAdjustedDeposit;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.payment.EditAdjustedDepositUseCase;
import com.renlelin.domain.model.payment.adjustedDepositList.AdjustedDeposit;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBillPayment;
import com.renlelin.domain.model.payment.editAdjustedDeposit.EditAdjustedDepositRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.backStack.BaseFragmentNew;
import com.renlelin.enbank.ui.bankPardakht.BankPaymentActivity;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositListFragment;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.TransferLimitSpinner.TransferAmountLimit;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.TransferLimitSpinner.TransferAmountLimitAdapter;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.input.CurrencyInput;
import com.renlelin.enbank.view.input.SimpleSpinnerDataAdapter;
import com.renlelin.enbank.view.input.SpinnerInput;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class EditAdjustedDepositFragment extends BaseFragmentNew {

    private SpinnerInput amountLimitSpinner;
    private CurrencyInput currencyInput;
    private View maskCurrency;
    private SpinnerInput depositInput;
    private View maskDepositInput;
    private LoadingButton editButton;
    private AutomaticBillPayment deposit;
    /**
     * Set in editDeposit and read again in updateAdjustedDeposit, so the local deposit gets
     * exactly the values that were sent.
     */
    private boolean unLimited;
    private Long updatedAmount;

    @Inject
    EditAdjustedDepositUseCase editAdjustedDepositUseCase;
    /**
     * A new observer is created for each request, so only the most recent one is disposed in
     * onDetach.
     */
    private BaseCompletableObserver observer;
    @Inject
    AppLogger logger;

    public static EditAdjustedDepositFragment newInstance(AutomaticBillPayment adjustableDepoit) {
        EditAdjustedDepositFragment fragment = new EditAdjustedDepositFragment();
        Bundle args = new Bundle();
        // The same key is read back in setupAdjustableDepositsSpinner.
        args.putSerializable("adjustable_deposits_list_bundle", adjustableDepoit);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the @Inject fields before any view is created, and therefore before editDeposit
        // can use the use case or the logger.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_adjustable_deposit, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views are looked up first, and the deposit spinner step stores the
        // deposit field that setupAmountLimitSpinner reads.
        initViews(view);
        setupAdjustableDepositsSpinner();
        setupAmountLimitSpinner();
        editButton.setOnClickListener(v -> editDeposit());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing stops a pending request from calling back into views after the fragment is
        // detached.
        if (observer != null && !observer.isDisposed()) {
            observer.dispose();
        }
    }

    private void initViews(View view) {
        amountLimitSpinner = view.findViewById(R.id.amount_limit_spinner);
        currencyInput = view.findViewById(R.id.transfer_budget_input);
        maskCurrency = view.findViewById(R.id.mask_transfer_budget);
        depositInput = view.findViewById(R.id.deposit_input);
        maskDepositInput = view.findViewById(R.id.mask_deposit_input);
        editButton = view.findViewById(R.id.edit_button);
        editButton.setText(R.string.label_edit_deposit);

        // Hides the keyboard on Done. Returning true consumes every editor action, not just Done.
        currencyInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideSoftInputKeyBoard(getActivity(), currencyInput);
            }
            return true;
        });
    }

    private void setupAdjustableDepositsSpinner() {
        Bundle arguments = getArguments();
        // The deposit is read only when the argument key exists. It becomes the only spinner item,
        // selected and disabled.
        if (arguments != null && arguments.containsKey("adjustable_deposits_list_bundle")) {
            deposit = (AutomaticBillPayment) arguments.getSerializable("adjustable_deposits_list_bundle");
            ArrayList<String> accountNumberList = new ArrayList<>();
            accountNumberList.add(deposit.getDeposit().getDepositNumber());
            depositInput.setAdapter(new SimpleSpinnerDataAdapter(accountNumberList));
            depositInput.setSelectedItem(0);

            depositInput.setEnabled(false);
            // A transparent_background mask over the disabled deposit input, with the input mask
            // corner radius.
            maskDepositInput.setBackground(new RoundBackgroundBorderLess(getResources().getColor(R.color.transparent_background),
                    getResources().getDimensionPixelSize(R.dimen.text_input_mask_round_radius)));
        }
    }

    private void setupAmountLimitSpinner() {
        TransferAmountLimitAdapter adapter = new TransferAmountLimitAdapter(Arrays.asList(TransferAmountLimit.values()), getContext());
        amountLimitSpinner.setAdapter(adapter);

        // Unlimited deposits select item 1 and disable and mask the amount input. Others select
        // item 0 and show the stored maximum.
        if (deposit.getDeposit().isUnlimited()) {
            amountLimitSpinner.setSelectedItem(1);
            currencyInput.setEnabled(false);
            maskCurrency.setBackground(new RoundBackgroundBorderLess(getResources().getColor(R.color.transparent_background),
                    getResources().getDimensionPixelSize(R.dimen.text_input_mask_round_radius)));
        } else {
            amountLimitSpinner.setSelectedItem(0);
            currencyInput.setEnabled(true);
            // Shown as the Long's raw toString, so 5000000 becomes "5000000".
            currencyInput.setText(deposit.getDeposit().getMaxWithdrawalAmount().toString());
        }
        amountLimitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // ALL_BALANCE clears and disables the amount and applies the mask. Any other
                // choice re-enables the input and makes the mask fully transparent.
                TransferAmountLimit limit = adapter.getItemAtPosition(position);
                if (limit == TransferAmountLimit.ALL_BALANCE) {
                    currencyInput.setText(null);
                    currencyInput.setEnabled(false);
                    maskCurrency.setBackground(new RoundBackgroundBorderLess(getResources().getColor(R.color.transparent_background),
                            getResources().getDimensionPixelSize(R.dimen.text_input_mask_round_radius)));
                } else {
                    currencyInput.setEnabled(true);
                    maskCurrency.setBackground(new RoundBackgroundBorderLess(Color.TRANSPARENT,
                            getResources().getDimensionPixelSize(R.dimen.text_input_mask_round_radius)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void editDeposit() {

        // ALL_BALANCE sends unlimited with amount 0 and skips validation. Otherwise the currency
        // text is validated and then parsed, so "2500000" is sent as 2500000L.
        if ((TransferAmountLimit) amountLimitSpinner.getSelectedItem() == TransferAmountLimit.ALL_BALANCE) {
            unLimited = true;
            updatedAmount = 0L;
            callEditDeposit(deposit.getDeposit(), updatedAmount, unLimited);
        } else {
            unLimited = false;
            String budget = currencyInput.getCurrency();
            if (inputsAreValid(budget)) {
                updatedAmount = Long.valueOf(budget);
                callEditDeposit(deposit.getDeposit(), updatedAmount, unLimited);
            }

        }
    }


    /**
     * Fails only when the amount input is enabled and empty, and then shows the budget message.
     * Any earlier errors on the deposit and amount inputs are cleared.
     */
    private boolean inputsAreValid(String budget) {
        depositInput.removeError();
        if (currencyInput.isEnabled() && TextUtils.isEmpty(budget)) {
            currencyInput.setError(R.string.message_transfer_budget_title, true);
            return false;
        } else {
            currencyInput.removeError();
            return true;
        }
    }

    /**
     * Shows loading, builds a fresh observer, then runs the use case with the amount, the
     * unlimited flag and the deposit's automatic bill payment deposit id.
     */
    private void callEditDeposit(AdjustedDeposit deposit, Long updatedAmount, boolean unlimited) {
        editButton.showLoading();
        initObservers();
        editAdjustedDepositUseCase.execute(observer, new EditAdjustedDepositRequest(updatedAmount, unlimited, deposit.getAutomaticBillPaymentDepositId()));
    }

    private void initObservers() {
        observer = new BaseCompletableObserver(logger) {
            @Override
            public void onComplete() {
                // On success: stop loading, show the saved message, update the local copy, then
                // navigate back to the list.
                super.onComplete();
                editButton.hideLoading();
                ENSnack.showSuccess(getView(), getString(R.string.message_changes_saved));
                updateAdjustedDeposit();
                showAdjustedDepositsPage();
            }

            @Override
            public void onError(Throwable e) {
                // On failure: loading stops so the button can be pressed again, and the
                // throwable's message is shown.
                super.onError(e);
                editButton.hideLoading();
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        };
    }

    private void updateAdjustedDeposit() {
        // Changes the deposit object taken from the arguments in place. For all balance, the
        // maximum becomes 0 with unlimited true.
        deposit.getDeposit().setMaxWithdrawalAmount(updatedAmount);
        deposit.getDeposit().setUnlimited(unLimited);

        ((BankPaymentActivity) getActivity()).updateItemAt(deposit);
    }

    /**
     * Ends this fragment, then shows a new list fragment instance, passing false to showFragment.
     */
    private void showAdjustedDepositsPage() {
        ((BankPaymentActivity) getActivity()).endFragment(this);
        ((BankPaymentActivity) getActivity()).showFragment(AdjustedDepositListFragment.newInstance(), false);

    }

    @Override
    public String getTagName() {
        // The tag name this fragment reports through getTagName.
        return "EditAdjustedDepositFrag";
    }
}
