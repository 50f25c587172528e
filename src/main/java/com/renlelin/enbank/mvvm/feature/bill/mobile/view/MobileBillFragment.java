/*
 * Collects a mobile number, a payment source and a bill term, asks the view model for that
 * number's bill, and passes the result on through the stack's shared variables. onViewCreated
 * reads "sourceType" to choose deposits or cards as the source, builds the form, and starts
 * LiveData loads for the matching source list and the operator list. The positive button checks
 * that the number maps to a HamrahAval operator in the loaded list and that a source is selected,
 * and only then starts the inquiry. A successful inquiry stores the bill fields and calls
 * moveForward; a failure shows its message in a snackbar.
 */
package com.renlelin.enbank.mvvm.feature.bill.mobile.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.card.CardTabFragment;
import com.renlelin.enbank.mvvm.feature.bill.mobile.model.BillTermType;
import com.renlelin.enbank.mvvm.feature.bill.mobile.model.MobileBillInfoModel;
import com.renlelin.enbank.mvvm.feature.bill.mobile.model.MobileBillInfoResponseModel;
import com.renlelin.enbank.mvvm.feature.bill.mobile.viewmodel.MobileBillViewModel;
import com.renlelin.enbank.mvvm.feature.bill.utility.model.BillType;
import com.renlelin.enbank.ui.services.OtpBillType;
import com.renlelin.enbank.mvvm.feature.common.deposit.adapter.SourceDepositAdapter;
import com.renlelin.enbank.mvvm.feature.common.deposit.model.DepositModel;
import com.renlelin.enbank.mvvm.feature.common.operator.model.OperatorModel;
import com.renlelin.enbank.model.operator.OperatorType;
import com.renlelin.enbank.model.operator.OperatorUtil;
import com.renlelin.enbank.mvvm.feature.common.usercard.adapter.SourceCardAdapter;
import com.renlelin.enbank.mvvm.feature.common.usercard.model.UserCardModel;
import com.renlelin.enbank.old.model.Source;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.SpinnerInput;
import com.renlelin.enbank.view.input.TextInput;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MobileBillFragment extends CardTabFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private MobileBillViewModel viewModel;
    private TextInput mInputPhoneNumber;
    private SpinnerInput mInputSourceCard;
    private SpinnerInput mInputSourceDeposit;
    private RadioButton mRadioMidtermInquiry;
    /**
     * True when "sourceType" is 0. It decides which spinner getSourceInput returns and which list
     * setupUi loads.
     */
    private boolean mFromDeposit;

    /**
     * Starts empty and is replaced only by a successful operator result, so a tap before that
     * result arrives searches an empty list.
     */
    private List<OperatorModel> mobileOperatorList = new ArrayList<>();

    public static MobileBillFragment getInstance() {
        return new MobileBillFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, but every LiveData below is observed with the
        // stack controller's activity as the lifecycle owner.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(MobileBillViewModel.class);
        // source type 0 means paying from a deposit
        mFromDeposit = ((int) getVariables().get("sourceType")) == 0;
        // Must run after mFromDeposit is set, because setupUi picks the spinner and the list to
        // load from that flag.
        setupUi();
        getMobileOperators();
    }

    private void getMobileOperators() {
        LiveData<MutableViewModelModel<List<OperatorModel>>> mobileOperators = viewModel.getMobileOperators();
        // An observer is added only when none is active, so calling this again while one is active
        // adds no duplicate callback.
        if (!mobileOperators.hasActiveObservers()) {
            mobileOperators.observe(getStackController().getActivity(), this::onMobileOperatorsResult);
        }
    }

    private void onMobileOperatorsResult(MutableViewModelModel<List<OperatorModel>> model) {
        // Loading emissions and failures are ignored, and the list keeps its previous content.
        if (!model.isLoading()) {
            if (model.getThrowable() == null && model.getData() != null) {
                mobileOperatorList = model.getData();
            }
        }
    }

    private void setupUi() {
        Card card = getCard();

        card.setTitle(R.string.mobile_bill_title);
        card.setDescription(R.string.mobile_bill_description);
        card.setContent(R.layout.card_content_mobile_bill);
        card.setPositiveButton(R.string.mobile_bill_inquiry_button);
        mInputPhoneNumber = card.findViewById(R.id.input_phone_number);
        mInputSourceCard = card.findViewById(R.id.input_source_card);
        mInputSourceDeposit = card.findViewById(R.id.input_source_deposit);
        mRadioMidtermInquiry = card.findViewById(R.id.rb_midterm_inquiry);
        // Pressing Next in the phone field opens the active source spinner instead of moving
        // focus. Returning true marks the action as handled.
        mInputPhoneNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (v == mInputPhoneNumber && actionId == EditorInfo.IME_ACTION_NEXT) {
                getSourceInput().performClick();
                return true;
            }
            return false;
        });
        card.setOnHelpClickListener(view -> HelpDialog.showHelpDialog(getContext(), 0, R.string.mobile_bill_help_title, 0, R.string.mobile_bill_help_description));
        // Only the spinner that matches the source type is made visible.
        getSourceInput().setVisibility(View.VISIBLE);
        if (mFromDeposit) {
            getDepositList();
        } else {
            getUserCardList();
        }
    }

    private void getDepositList() {
        LiveData<MutableViewModelModel<List<DepositModel>>> liveData = viewModel.getDepositList();
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getStackController().getActivity(), this::onDepositListResult);
        }
    }

    private void onDepositListResult(MutableViewModelModel<List<DepositModel>> model) {
        // On failure or null data the deposit spinner keeps whatever adapter it already had.
        if (!model.isLoading()) {
            if (model.getThrowable() == null && model.getData() != null) {
                SourceDepositAdapter adapter = new SourceDepositAdapter(model.getData());
                mInputSourceDeposit.setAdapter(adapter);
            }
        }
    }

    private void getUserCardList() {
        LiveData<MutableViewModelModel<List<UserCardModel>>> liveData = viewModel.getUserCards();
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getStackController().getActivity(), this::onUserCardListResult);
        }
    }

    private void onUserCardListResult(MutableViewModelModel<List<UserCardModel>> model) {
        // This follows the same rule as the deposit result: only non-loading, error-free, non-null
        // data replaces the card adapter.
        if (!model.isLoading()) {
            if (model.getThrowable() == null && model.getData() != null) {
                SourceCardAdapter adapter = new SourceCardAdapter(model.getData());
                mInputSourceCard.setAdapter(adapter);
            }
        }
    }

    private void getMobileBillInfo(Source source, String mobileNo, String mobileNoOperatorKey, String reqBillTermType) {
        LiveData<MutableViewModelModel<MobileBillInfoResponseModel>> liveData = viewModel.getMobileBillInfo(mobileNo, mobileNoOperatorKey, reqBillTermType);
        // If the returned LiveData already has an active observer, no new one is added. Results
        // then keep going to the lambda registered first, with the source captured at that time.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getStackController().getActivity(), mobileBillInfoRes -> onGetMobileBillInfoResult(source, mobileBillInfoRes));
        }
    }

    private void onGetMobileBillInfoResult(Source source, MutableViewModelModel<MobileBillInfoResponseModel> model) {
        // A loading emission shows the card's progress state, and the next error-free data
        // emission or error emission ends it.
        if (model.isLoading()) {
            getCardController().onLoadingStarted();
        } else {
            if (model.getThrowable() == null && model.getData() != null) {
                getCardController().onLoadingFinished(true);
                MobileBillInfoModel mobileBillInfo = model.getData().getTermBillInfo();
                // The selected source and the bill fields go into the shared variables before
                // moveForward: shenaseGhabz as "billCode" and shenasePardakht as "paymentCode".
                getVariables().set("source", source);
                getVariables().set("billCode", mobileBillInfo.getShenaseGhabz());
                getVariables().set("paymentCode", mobileBillInfo.getShenasePardakht());
                // String.valueOf turns an amount of 50000 into "50000" and a null amount into the
                // text "null".
                getVariables().set("billAmount", String.valueOf(mobileBillInfo.getAmount()));
                // Both entries hold the name of their enum's Mobile constant.
                getVariables().set("billType", BillType.Mobile.name());
                getVariables().set("otp_bill_type", OtpBillType.Mobile.name());
                getStackController().moveForward();
            } else if (model.getThrowable() != null) {
                getCardController().onLoadingFinished(false);
                ENSnack.showFailure(getView(), model.getThrowable().getMessage(), true);
            }
        }
    }

    /**
     * Validation, error display and the Next-key handler all go through this method, so they act
     * on the spinner that matches the source type.
     */
    public SpinnerInput getSourceInput() {
        return mFromDeposit ? mInputSourceDeposit : mInputSourceCard;
    }

    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();
        // Both checks run before the early return, so the number field and the source field can
        // show their errors at the same time.
        boolean validated = true;
        String mobileNo = mInputPhoneNumber.getText().toString().trim();
        // The selected item is cast to Source, so both source adapters must supply Source items.
        Source source = (Source) getSourceInput().getSelectedItem();
        OperatorModel mobileNoOperator = OperatorUtil.findOperatorByPhoneNumber(mobileOperatorList, mobileNo);
        // Only a number whose operator in the loaded list is HamrahAval passes. An unknown number
        // and a number on another operator get the same error.
        if (mobileNoOperator == null || mobileNoOperator.getOperatorType() != OperatorType.HamrahAval) {
            mInputPhoneNumber.setError(R.string.mobile_bill_error_invalid_hamrah_aval_number, true);
            validated = false;
        } else {
            mInputPhoneNumber.removeError();
        }
        if (source == null) {
            int errorResId = mFromDeposit ? R.string.mobile_bill_error_select_source_deposit : R.string.mobile_bill_error_select_source_card;
            getSourceInput().setError(errorResId, true);
            validated = false;
        } else {
            getSourceInput().removeError();
        }
        if (!validated) {
            return;
        }
        // A checked midterm radio button selects midTerm and anything else selects endTerm; the
        // enum's name is sent as the term type string.
        BillTermType termType = mRadioMidtermInquiry.isChecked() ? BillTermType.midTerm : BillTermType.endTerm;
        // mobileNoOperator cannot be null here, because validated stays true only after the
        // operator check has passed.
        getMobileBillInfo(source, mobileNo, mobileNoOperator.getKey(), termType.name());
    }

}
