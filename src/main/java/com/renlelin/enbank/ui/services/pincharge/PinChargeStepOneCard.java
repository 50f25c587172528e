/*
 * First card of the pin-charge flow, where the user picks a payment source, an operator and a
 * charge amount. Spinner listeners keep the chosen values in fields, and choosing an operator
 * rebuilds the amount spinner from that operator's charges and clears any earlier amount. When the
 * activity was opened with a retry model, an observer on the operator data preselects operator,
 * amount and card once that data changes. confirm validates all three choices, writes them to the
 * shared variables that PinChargeApproveCard reads, and moves the stack forward.
 */
package com.renlelin.enbank.ui.services.pincharge;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.dataProvider.ListDataProvider;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.model.SourceInput;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.pincharge.AvailablePinCharges;
import com.renlelin.enbank.model.pincharge.PinCharge;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.services.transaction_repeat.model.RetryPinCharge;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.SpinnerInput;

public class PinChargeStepOneCard extends CardController {

    // Values of the "sourceType" variable
    private static final int AUTH_TYPE_DEPOSIT = 0;
    private static final int AUTH_TYPE_CARD = 1;

    private int mSourceType;
    private Deposit mSelectedDeposit = null;
    private UserCard mSelectedUserCard = null;
    private AvailablePinCharges mSelectedOperator = null;
    private PinCharge mSelectedChargeAmount = null;
    private String mPhoneNumber;

    private PinChargeAmountAdapter pinChargeAmountAdapter;

    private SourceInput mSpinnerSource;
    private SpinnerInput mSpinnerOperator;
    private SpinnerInput mSpinnerAmount;
    private CheckBox mCheckBox;

    private PinOperatorAdapter pinOperatorAdapter;

    @Override
    public void onCreate() {
        super.onCreate();

        Card card = getCard();
        card.setTitle(R.string.service_type_pin_charge);
        card.setDescription(R.string.pin_charge_description);
        card.setContent(R.layout.card_pin_charge);
        card.setPositiveButton(R.string.pin_charge_buy_charge);

        // PinChargeActivity.getIntent sets this value, and it selects which of the two source
        // spinners in the layout is used.
        mSourceType = (Integer) getVariables().get("sourceType");

        switch (mSourceType) {
            case AUTH_TYPE_DEPOSIT:
                // INVISIBLE rather than GONE keeps the unused spinner's space in the layout.
                card.findViewById(R.id.pin_charge_cards).setVisibility(View.INVISIBLE);
                mSpinnerSource = card.findViewById(R.id.pin_charge_deposits);
                break;

            case AUTH_TYPE_CARD:
                card.findViewById(R.id.pin_charge_deposits).setVisibility(View.INVISIBLE);
                mSpinnerSource = card.findViewById(R.id.pin_charge_cards);
                // Only the card spinner gets a query applied; the deposit spinner is used as it
                // is.
                mSpinnerSource.applyQuery("TUPUR");
                break;
        }

        mSpinnerOperator = card.findViewById(R.id.pin_charge_operator);
        mSpinnerAmount = card.findViewById(R.id.pin_charge_amount);
        mCheckBox = card.findViewById(R.id.cb_instance);


        pinOperatorAdapter = new PinOperatorAdapter();
        mSpinnerOperator.setAdapter(pinOperatorAdapter);

        // Each listener is also stored in a field so the repeat-mode code can call it directly
        // after a programmatic selection.
        mSpinnerSource.setOnItemSelectedListener(onSpinnerSourceSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item type matches the source type: Deposit for deposits and UserCard
                // for cards.
                if (mSourceType == AUTH_TYPE_DEPOSIT) {
                    mSelectedDeposit = (Deposit) mSpinnerSource.getAdapter().getItemAtPosition(position);
                } else {
                    mSelectedUserCard = (UserCard) mSpinnerSource.getAdapter().getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        mSpinnerOperator.setOnItemSelectedListener(onSpinnerOperatorSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedOperator = (AvailablePinCharges) mSpinnerOperator.getAdapter().getItemAtPosition(position);
                // The amount adapter is replaced on every operator change and the selected amount
                // cleared, so an amount from another operator cannot reach confirm.
                pinChargeAmountAdapter = new PinChargeAmountAdapter(new ListDataProvider<PinCharge>(mSelectedOperator.getPinCharges()));
                mSpinnerAmount.setAdapter(pinChargeAmountAdapter);
                mSpinnerAmount.resetSelectedItem();
                mSelectedChargeAmount = null;
                mSpinnerAmount.setTitleVisibility(false);
                mSpinnerAmount.setBigTitle(getString(R.string.enter_charge_amount));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The amount spinner has no adapter until an operator is chosen, hence the null check
        // below.
        mSpinnerOperator.getAdapter().bindData();

        if (mSpinnerAmount.getAdapter() != null) {
            mSpinnerAmount.getAdapter().bindData();
        }

        mSpinnerAmount.setOnItemSelectedListener(onSpinnerAmountSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mSelectedChargeAmount = (PinCharge) mSpinnerAmount.getAdapter().getItemAtPosition(position);
                // Picking an amount also hides the soft keyboard.
                Utils.hideSoftInputKeyBoard((BaseActivity) getContext(), mSpinnerAmount);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Runs last because repeat mode calls the listeners assigned above.
        populateViewsOnRepeatMode();

    }

    private AdapterView.OnItemSelectedListener onSpinnerSourceSelectedListener;

    private AdapterView.OnItemSelectedListener onSpinnerOperatorSelectedListener;

    private AdapterView.OnItemSelectedListener onSpinnerAmountSelectedListener;

    /**
     * Returns the retry model only when the launching intent carries one of the right type under
     * "extra-repeat-key"; otherwise it returns null, which means a normal start.
     */
    public RetryPinCharge getRepeatData() {
        if (getActivity().getIntent().hasExtra("extra-repeat-key")) {
            Parcelable model = getActivity().getIntent().getParcelableExtra("extra-repeat-key");
            if (model instanceof RetryPinCharge) {
                return (RetryPinCharge) model;
            }
        }
        return null;
    }

    /**
     * Does nothing without a retry model.
     */
    public void populateViewsOnRepeatMode() {
        final RetryPinCharge retryModel = getRepeatData();
        if (retryModel != null) {
            // Preselection waits for the operator data provider to report a change, because the
            // operator list can be empty until it loads. Operator and amount are set first, then
            // the card.
            mSpinnerOperator.getAdapter().getDataProvider().registerObserver(new LoadableDataObserver() {
                @Override
                public void onDataChanged() {
                    populateAmountAndOperatorSpinners(retryModel);
                    populateDepositCardSpinner(retryModel);
                }

                @Override
                public void onLoadingChanged() {

                }
            });
        }
    }

    private void populateDepositCardSpinner(RetryPinCharge retryModel) {
        // Deposit sources are not preselected; only card sources are matched.
        if (mSourceType != AUTH_TYPE_CARD) {
            return;
        }
        for (int i = 0, sourceAdapterCount = mSpinnerSource.getAdapter().getCount(); i < sourceAdapterCount; i++) {
            UserCard sourceCard = (UserCard) mSpinnerSource.getAdapter().getItemAtPosition(i);

            // Matching relies on UserCard.equals. The listener is invoked by hand with the index
            // so that mSelectedUserCard is set just as a user selection would set it.
            if (retryModel.getCard().equals(sourceCard)) {
                mSpinnerSource.setSelectedSource(sourceCard);
                onSpinnerSourceSelectedListener.onItemSelected(null, null, i, -1);
            }
        }
    }

    private void populateAmountAndOperatorSpinners(RetryPinCharge retryModel) {
        for (int i = 0, operatorSpinnerCount = mSpinnerOperator.getAdapter().getCount(); i < operatorSpinnerCount; i++) {
            // Operators are matched by comparing the trimmed retry name with each title.
            if (retryModel.getOperatorName().trim().equals(pinOperatorAdapter.getItemAtPosition(i).getTitle(getContext()))) {

                mSpinnerOperator.setSelectedItem(i);
                // Calling the listener rebuilds pinChargeAmountAdapter for this operator, so the
                // inner loop counts and searches the new amount list.
                onSpinnerOperatorSelectedListener.onItemSelected(null, null, i, -1);

                for (int j = 0, amountSpinnerCount = mSpinnerAmount.getAdapter().getCount(); j < amountSpinnerCount; j++) {
                    // The stored amount string is parsed to a Long, so "20000" becomes 20000L and
                    // selects the charge whose amount equals it; a non-numeric string makes
                    // Long.valueOf throw NumberFormatException.
                    if (Long.valueOf(retryModel.getAmount()).equals(pinChargeAmountAdapter.getItemAtPosition(j).getAmount())) {
                        mSpinnerAmount.setSelectedItem(j);
                        onSpinnerAmountSelectedListener.onItemSelected(null, null, j, -1);
                    }
                }
            }
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        confirm();
    }

    private void confirm() {
        // Every field is checked even after a failure, so all missing choices show their errors
        // together.
        boolean result = true;

        if (mSourceType == AUTH_TYPE_DEPOSIT) {
            if (mSelectedDeposit == null) {
                mSpinnerSource.setError(R.string.error_empty_deposit_source, false);
                result = false;
            } else {
                mSpinnerSource.removeError();
            }
        } else {
            if (mSelectedUserCard == null) {
                mSpinnerSource.setError(R.string.error_empty_card_source, false);
                result = false;
            } else {
                mSpinnerSource.removeError();
            }
        }

        if (mSelectedOperator == null) {
            mSpinnerOperator.setError(R.string.error_empty_operator_field, false);
            result = false;
        } else {
            mSpinnerOperator.removeError();
        }

        if (mSelectedChargeAmount == null) {
            mSpinnerAmount.setError(R.string.error_empty_charge_amount_field, false);
            result = false;
        } else {
            mSpinnerAmount.removeError();
        }

        // These keys are the ones PinChargeApproveCard.onResume reads; the source is stored under
        // one key whatever its type.
        if (result) {
            if (mSourceType == AUTH_TYPE_DEPOSIT) {
                getVariables().set("source", mSelectedDeposit);
            } else {
                getVariables().set("source", mSelectedUserCard);
            }
            getVariables().set("operator", mSelectedOperator);
            getVariables().set("chargeId", mSelectedChargeAmount.getId());
            getVariables().set("chargeAmount", mSelectedChargeAmount.getAmount());
            getVariables().set("phone", mPhoneNumber);

            // Moving forward opens the approval card, whose onResume picks up these values.
            getStackController().moveForward();
        }
    }

    @Override
    public void onHelpClicked() {
        HelpDialog.showHelpDialog(getContext(), 0, R.string.pin_charge_help, 0, R.string.description_dialog_pin_charge_help);
    }
}
