/*
 * One page of the conversion pager, which turns an IBAN into a deposit number. The user types an
 * IBAN or picks one through the host activity (request 112). The button reads the text, checks
 * that it is not empty and that it passes IbanUtils.validateIban, then asks the fragment-scoped
 * ConversionViewModel to convert it. The observer on viewModel.data toggles the button's loading
 * state, shows a failure snackbar or, for a DepositNumber payload, opens
 * IbanConversionResultActivity. onResume copies any IBAN stored on the host activity into the
 * input.
 */
package com.renlelin.enbank.ui.services.iban.deposit;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.model.conversion.DepositNumber;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.services.iban.deposit.viewModel.ConversionViewModel;
import com.renlelin.enbank.ui.services.iban.deposit.viewModel.IbanConversionResultModel;
import com.renlelin.enbank.ui.services.transfer.DestinationPickerActivity;
import com.renlelin.enbank.util.IbanUtils;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.IbanInput;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.input.ValidableTextBasedInput;

import dagger.android.support.AndroidSupportInjection;

import ir.hamsaa.persiandatepicker.util.PersianHelper;

import javax.inject.Inject;

public class DepositNumberConversionFragment extends BaseFragment implements TextInput.OnEditorActionListener {

    /**
     * Set by DepositNumberConversionFragment_MembersInjector during AndroidSupportInjection.inject
     * in onCreate; onViewCreated uses it, so injection must come first.
     */
    @Inject
    ViewModelProvider.Factory factory;
    private IbanInput mInputIban;
    private ValidableTextBasedInput mInputDestination;
    /**
     * Set on each button press before validation; goToResultPage reads it to build the IBAN shown
     * on the result page.
     */
    private String ibanNumber;

    private ConversionViewModel viewModel;
    private LoadingButton buttonDepositNumber;

    /**
     * Started through the activity, not the fragment, so the result goes to
     * DepositNIbanConversionActivity.onActivityResult under code 112 rather than to this fragment.
     */
    private View.OnClickListener mOnInputDestinationIconClickListener = view -> getActivity().startActivityForResult(DestinationPickerActivity.getIntent(getContext(), DestinationIban.class.getName(), getContext().getResources().getString(R.string.destination_deposit_n_sheba_select_input_hint), R.string.destination_deposit_n_sheba_add_destination_title), 112);

    public static Fragment newInstance() {
        return new DepositNumberConversionFragment();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_deposit_number_conversion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so this page keeps its own ConversionViewModel, separate from
        // the sibling page's.
        viewModel = new ViewModelProvider(this, factory).get(ConversionViewModel.class);
        initializeView(view);
    }

    private void initializeView(View view) {
        mInputIban = view.findViewById(R.id.iban);
        buttonDepositNumber = view.findViewById(R.id.button_deposit_number);

        mInputIban.setIcon(R.drawable.ic_sheba, ThemeUtil.getAttributeColor(getContext(), R.attr.color_text_secondary));
        mInputIban.setOnIconClickListener(mOnInputDestinationIconClickListener);
        mInputIban.setIconWord(R.string.bookmark_management);
        mInputIban.setOnEditorActionListener(this);
        // The IBAN input is then used through its ValidableTextBasedInput type for reading text
        // and setting errors.
        mInputDestination = mInputIban;

        buttonDepositNumber.setOnClickListener(view1 -> {
            // The text is trimmed and passed through Utils.toEnglishNumber before any check, so
            // both the emptiness check and the IBAN check see the converted text.
            ibanNumber = Utils.toEnglishNumber(mInputDestination.getText().toString().trim());
            // An empty input is flagged on the field and no request is sent; the same happens when
            // validateIban rejects the text.
            if (ibanNumber.isEmpty()) {
                mInputDestination.setError(R.string.t_validation_this_field_can_not_be_empty, true);
                return;
            } else {
                if (!IbanUtils.validateIban(ibanNumber)) {
                    mInputDestination.setError(getString(R.string.transfer_error_invalid_shaba_number), true);
                    return;
                }
            }
            // The request sends the validated ibanNumber.
            viewModel.convertIbanToDepositUseCase(ibanNumber);
        });
        setUpObserver();
    }

    private void setUpObserver() {
        // Observed with the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed and added again on the next onViewCreated.
        viewModel.data.observe(getViewLifecycleOwner(), (Observer<MutableViewModelModel>) model -> {
            // Loading takes precedence over the other states. A throwable stops loading and shows
            // its message; otherwise loading stops and only a DepositNumber payload opens the
            // result page.
            if (model.isLoading())
                buttonDepositNumber.showLoading();
            else if (model.getThrowable() != null) {
                buttonDepositNumber.hideLoading();
                ENSnack.showFailure(getView(), model.getThrowable().getMessage(), true);
            } else {
                buttonDepositNumber.hideLoading();
                if (model.getData() instanceof DepositNumber) {
                    DepositNumber depositNumber = (DepositNumber) model.getData();
                    if (depositNumber != null)
                        goToResultPage(depositNumber);
                }
            }
        });
    }

    private void goToResultPage(DepositNumber number) {
        IbanConversionResultModel result = new IbanConversionResultModel();
        result.setIbanToDeposit(true);
        // The stored IBAN is shown with "IR " in front; for input "1234", the model gets "IR
        // 1234".
        result.setIbanNumber("IR " + ibanNumber);
        result.setDepositNumber(number.getDepositNumber());
        result.setOwner(number.getDepositOwnerName());
        // The model carries the ibanToDeposit flag, which selects the deposit-result branch in
        // IbanConversionResultActivity.fillView.
        startActivity(IbanConversionResultActivity.getIntent(getContext(), result));
    }

    @Override
    public void onResume() {
        // Requires the host to be DepositNIbanConversionActivity, or the cast fails.
        // mInputDestination is already set here, since onViewCreated runs before onResume.
        String ibanNumber = ((DepositNIbanConversionActivity) getActivity()).getIbanNumber();
        // An empty stored value leaves the input alone, so typed text survives until a pick is
        // made; after that, each resume overwrites it.
        if (!ibanNumber.isEmpty())
            mInputDestination.setText(ibanNumber);
        super.onResume();
    }

    @Override
    public boolean onEditorAction(TextInput input, int actionId, KeyEvent event) {
        // Only IME_ACTION_NEXT from the IBAN input is handled: focus moves to its inner edit text
        // and the action is consumed. Anything else returns false.
        if (input == mInputIban && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputIban.getInnerEditText().requestFocusFromTouch();
            return true;
        }
        return false;
    }
}
