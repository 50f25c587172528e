/*
 * Collects a phone number and a payment source for a mobile bill, looks up the bill's details on
 * the server, and stores them in the shared variables for the next card in the stack. A sourceType
 * of 0 selects the deposit source input and any other value selects the card input; only the
 * selected input is made visible. On a valid submit it calls getMobileBillInfo. On success it
 * writes source, billCode, paymentCode, billAmount, billType and otp_bill_type, then moves
 * forward.
 */
package com.renlelin.enbank.ui.services.bill;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.Source;
import com.renlelin.enbank.model.SourceInput;
import com.renlelin.enbank.model.bill.BillTermType;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.model.bill.MobileBillInfo;
import com.renlelin.enbank.model.bill.MobileBillInfoResponse;
import com.renlelin.enbank.model.deposit.SourceDepositInput;
import com.renlelin.enbank.model.operator.Operator;
import com.renlelin.enbank.model.operator.OperatorType;
import com.renlelin.enbank.model.operator.OperatorUtil;
import com.renlelin.enbank.model.usercard.SourceCardInput;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardTabFragment;
import com.renlelin.enbank.ui.services.OtpBillType;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

public class MobileBillFragment extends CardTabFragment
{

    private TextInput mInputPhoneNumber;
    private SourceCardInput mInputSourceCard;
    private SourceDepositInput mInputSourceDeposit;
    private RadioButton mRadioMidtermInquiry;

    /**
     * True when sourceType is 0, which chooses the deposit input over the card input.
     */
    private boolean mFromDeposit;

    public static MobileBillFragment getInstance()
    {
        return new MobileBillFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        int sourceType = (Integer) getVariables().get("sourceType");
        // This must be set before setupUi runs, because setupUi calls getSourceInput.
        mFromDeposit = sourceType == 0;
        setupUi();
    }

    private void setupUi()
    {
        Card card = getCard();

        card.setTitle(R.string.bill_mobile_title);
        card.setDescription(R.string.bill_mobile_description);
        card.setContent(R.layout.card_bill_mobile);
        card.setPositiveButton(R.string.bill_menu_title);

        mInputPhoneNumber = card.findViewById(R.id.inputPhoneNumber);
        mInputSourceCard = card.findViewById(R.id.inputSourceCard);
        mInputSourceDeposit = card.findViewById(R.id.inputSourceDeposit);
        mRadioMidtermInquiry = card.findViewById(R.id.rb_midtermInquiry);

        // IME Next on the phone field opens the source picker by clicking it and consumes the
        // event. Other actions fall through to the default handling.
        mInputPhoneNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (v == mInputPhoneNumber && actionId == EditorInfo.IME_ACTION_NEXT)
            {
                getSourceInput().performClick();
                return true;
            }
            return false;
        });

        card.setOnHelpClickListener((view) -> HelpDialog.showHelpDialog(getContext(), 0, R.string.card_help_title_bill_mobile, 0, R.string.card_help_context_bill_mobile));

        // Both inputs are in the layout, but only the one that matches the source type is shown.
        getSourceInput().setVisibility(View.VISIBLE);
    }

    public SourceInput getSourceInput()
    {
        return mFromDeposit ? mInputSourceDeposit : mInputSourceCard;
    }

    @Override
    public void onPositiveButtonClicked()
    {
        super.onPositiveButtonClicked();

        String phoneNumber = mInputPhoneNumber.getText().toString().trim();
        Source selectedSource = getSourceInput().getSelectedSource();

        boolean inputsAreValid = false;
        // Only a number whose operator is HamrahAval passes. A number that matches no operator
        // gives null and fails as well.
        Operator operator = OperatorUtil.findOperatorByPhoneNumber(phoneNumber);

        if (operator != null && operator.getOperatorType() == OperatorType.HamrahAval)
        {
            inputsAreValid = true;
            mInputPhoneNumber.removeError();
        }
        else
        {
            inputsAreValid = false;
            mInputPhoneNumber.setError(R.string.input_error_phone_number, true);
        }

        // The source is checked even when the phone number has already failed, so both errors show
        // at once. A null source always blocks the submit.
        if (selectedSource == null)
        {
            inputsAreValid = false;
            int errorResId = mFromDeposit ? R.string.input_error_select_source : R.string.input_error_select_card;
            getSourceInput().setError(errorResId, true);
        }
        else
        {
            getSourceInput().removeError();
        }

        // Returning here also ensures that operator is non-null in the request below.
        if (!inputsAreValid)
        {
            return;
        }

        getCardController().onLoadingStarted();

        // A checked midterm radio asks for midTerm; otherwise the request asks for endTerm.
        BillTermType billTermType = mRadioMidtermInquiry.isChecked() ? BillTermType.midTerm : BillTermType.endTerm;

        // EnCallback is given the phone input, and the end of loading goes through the card
        // controller.
        ApiManager.get(getContext()).getMobileBillInfo(phoneNumber, operator.getKey(), billTermType.name(), new EnCallback<RestResponse<MobileBillInfoResponse>>(getContext(), this, mInputPhoneNumber)
                .onLoadingFinished(getCardController()::onLoadingFinished)
                .onSuccess(callback ->
                {
                    MobileBillInfo discoveredBill = callback.getResponse().body().getContent().getTermBillInfo();

                    getVariables().set("source", selectedSource);
                    getVariables().set("billCode", discoveredBill.getShenaseGhabz());
                    getVariables().set("paymentCode", discoveredBill.getShenasePardakht());
                    // Stored as a String because BillStepTwoCard casts billAmount to String and
                    // parses it with Long.parseLong.
                    getVariables().set("billAmount", String.valueOf(discoveredBill.getAmount()));
                    // Both values must be constant names, because BillStepTwoCard restores them
                    // with valueOf.
                    getVariables().set("billType", BillType.Mobile.name());
                    getVariables().set("otp_bill_type", OtpBillType.Mobile.name());

                    getStackController().moveForward();
                }));
    }
}
