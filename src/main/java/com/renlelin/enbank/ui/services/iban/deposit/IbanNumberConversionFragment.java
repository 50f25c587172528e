/*
 * One page of the conversion pager, which turns a deposit number into an IBAN. The user types a
 * deposit number or picks one through the host activity (request 113). The button checks that the
 * text is non-empty and that the input reports it valid, then asks this fragment's
 * ConversionViewModel to convert it. The observer on viewModel.data shows loading or a failure
 * snackbar or, for an IbanNumber payload, opens IbanConversionResultActivity with the deposit
 * number as entered. onResume copies any deposit number stored on the host activity into the
 * input.
 */
package com.renlelin.enbank.ui.services.iban.deposit;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.model.conversion.IbanNumber;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.services.iban.deposit.viewModel.ConversionViewModel;
import com.renlelin.enbank.ui.services.iban.deposit.viewModel.IbanConversionResultModel;
import com.renlelin.enbank.ui.services.transfer.DestinationPickerActivity;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.DepositInput;
import com.renlelin.enbank.view.input.TextInput;
import com.renlelin.enbank.view.input.ValidableTextBasedInput;

import dagger.android.support.AndroidSupportInjection;

import ir.hamsaa.persiandatepicker.util.PersianHelper;

import javax.inject.Inject;

public class IbanNumberConversionFragment extends BaseFragment implements TextInput.OnEditorActionListener {

    @Inject
    ViewModelProvider.Factory factory;
    private DepositInput mInputDeposit;
    private ValidableTextBasedInput mInputDestination;
    /**
     * Holds the trimmed text as typed, without digit conversion; the request gets a converted
     * copy, but the result page shows this one.
     */
    private String depositNumber;

    private ConversionViewModel viewModel;
    private LoadingButton buttonIbanNumber;

    /**
     * Started through the host activity, so the pick arrives in
     * DepositNIbanConversionActivity.onActivityResult under code 113 and is stored as its
     * depositNumber.
     */
    private View.OnClickListener mOnInputDestinationIconClickListener = view -> ((DepositNIbanConversionActivity)getActivity()).startActivityForResult(DestinationPickerActivity.getIntent(getContext(), DestinationDeposit.class.getName(), getContext().getResources().getString(R.string.destination_deposit_select_input_hint), R.string.destination_deposit_add_destination_title), 113);

    public static Fragment newInstance() {
        return new IbanNumberConversionFragment();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_iban_number_conversion, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so this page's loading and result states do not mix with those
        // of the IBAN page.
        viewModel = new ViewModelProvider(this, factory).get(ConversionViewModel.class);
        initializeView(view);
    }

    private void initializeView(View view) {
        buttonIbanNumber = view.findViewById(R.id.button_iban_code);
        mInputDeposit = view.findViewById(R.id.deposit_number);
        mInputDeposit.setIcon(R.drawable.ic_sheba, ThemeUtil.getAttributeColor(getContext(), R.attr.color_text_secondary));
        mInputDeposit.setOnIconClickListener(mOnInputDestinationIconClickListener);
        mInputDeposit.setIconWord(R.string.bookmark_management);
        mInputDeposit.setOnEditorActionListener(this);
        mInputDestination = mInputDeposit;

        buttonIbanNumber.setOnClickListener(view1 -> {
            depositNumber = mInputDestination.getText().toString().trim();
            // Emptiness is checked on the converted text, then validity on the input itself;
            // either failure marks the field and sends nothing.
            if (Utils.toEnglishNumber(depositNumber).isEmpty()) {
                mInputDestination.setError(R.string.deposit_number_can_not_be_empty, true);
                return;
            } else {
                if (!mInputDestination.isValid()) {
                    mInputDestination.setError(R.string.t_validation_this_deposit_number_is_not_valid, true);
                    return;
                }
            }
            // The request sends the trimmed text with digits converted.
            viewModel.convertDepositToIbanUseCase(PersianHelper.toEnglishNumber(depositNumber));
        });
        setUpObserver();
    }

    private void setUpObserver() {
        // Bound to the view lifecycle, so the observer is removed with the view and re-added in
        // the next onViewCreated.
        viewModel.data.observe(getViewLifecycleOwner(), (Observer<MutableViewModelModel>) model -> {
            if (model.isLoading())
                buttonIbanNumber.showLoading();
            else if (model.getThrowable() != null) {
                buttonIbanNumber.hideLoading();
                ENSnack.showFailure(getView(), model.getThrowable().getMessage(), true);
            } else {
                buttonIbanNumber.hideLoading();
                // States are checked as loading, then throwable, then payload; only an IbanNumber
                // payload leads to the result page.
                if (model.getData() instanceof IbanNumber) {
                    IbanNumber ibanNumber = (IbanNumber) model.getData();
                    if (ibanNumber != null)
                        goToResultPage(ibanNumber);
                }
            }
        });
    }

    private void goToResultPage(IbanNumber number) {
        IbanConversionResultModel result = new IbanConversionResultModel();
        // The depositToIban flag selects the IBAN-result branch in
        // IbanConversionResultActivity.fillView and the IBAN copy path.
        result.setDepositToIban(true);
        result.setIbanNumber(number.getIban());
        result.setOwner(number.getIbanOwnerName());
        // Taken from the field set on the last button press, not from the response.
        result.setDepositNumber(depositNumber);
        startActivity(IbanConversionResultActivity.getIntent(getContext(), result));
    }

    @Override
    public void onResume() {
        // Needs the host to be DepositNIbanConversionActivity; a non-empty stored deposit number
        // replaces the input text on every resume.
        String depositNumber = ((DepositNIbanConversionActivity) getActivity()).getDepositNumber();
        if (!depositNumber.isEmpty())
            mInputDestination.setText(depositNumber);
        super.onResume();
    }

    @Override
    public boolean onEditorAction(TextInput input, int actionId, KeyEvent event) {
        // Returns false for every action, so no editor action is consumed here.
        return false;
    }
}
