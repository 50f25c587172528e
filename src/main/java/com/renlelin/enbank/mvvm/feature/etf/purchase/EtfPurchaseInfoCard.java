/*
 * First card of the ETF purchase flow. It shows the purchased and available ETF counts and the
 * unit cost, and it collects a phone number, postal code, IBAN and a count to buy, recomputing the
 * total as the count is typed. On confirm the inputs are checked in a fixed order. If all checks
 * pass, a CompleteETFRequest goes through CompleteETFUseCase, and the response is written into the
 * shared variables for the confirmation card before the stack moves forward. All validators share
 * the validate field, so their order in confirm matters.
 */
package com.renlelin.enbank.mvvm.feature.etf.purchase;

import android.text.Editable;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.etf.CompleteETFUseCase;
import com.renlelin.domain.model.etf.complete.CompleteETFRequest;
import com.renlelin.domain.model.etf.complete.CompleteETFResponse;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.PhoneUtil;
import com.renlelin.enbank.util.SimpleTextWatcher;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.validation.ValidationUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.IbanInput;
import com.renlelin.enbank.view.input.TextInput;

import javax.inject.Inject;

public class EtfPurchaseInfoCard extends CardController {
    /**
     * Holds the result of whichever validator ran last. validateIbanNumber only ever sets it to
     * false, so it relies on the earlier validators having left it true.
     */
    private boolean validate = true;

    private TextInput mobilePhoneNumber;
    private TextInput postalCodeNumber;
    private IbanInput inputIban;
    @Inject
    CompleteETFUseCase completeETFUseCase;
    @Inject
    AppLogger logger;

    private AppCompatTextView textPurchasedEtfCount;
    private AppCompatTextView textAvailableEtfCount;
    private AppCompatTextView textEtfUnitCost;
    private TextInput inputEtfCount;
    private AppCompatTextView textTotalAmount;
    /**
     * totalAmount and etfCount are kept current by updatePayableAmount and go into the request.
     * etfUnitCost comes from the shared variables in onResume.
     */
    private Long totalAmount;
    private int etfCount;
    private Long etfUnitCost;

    @Override
    public void onCreate() {
        ((ENBankApplication) (getContext().getApplicationContext()))
                .getApplicationComponent()
                .inject(this);
        // Injection runs before super.onCreate, so the use case and logger are already set when
        // the base setup and initUi run.
        super.onCreate();
        Card card = getCard();
        card.removeDescription();
        card.removeHelpButton();

        card.setTitle(R.string.card_title_etf_purchase);
        card.setContent(R.layout.card_etf_purchase_info);
        card.setPositiveButton(R.string.confirm_information);
        card.setSecondaryButton(5, R.string.back);
        initUi(card);
    }

    @Override
    public void onResume() {
        super.onResume();
        // These values are read again on every resume from the keys that
        // EtfPurchaseActivity.getIntent stored. The available count shown here is the text that
        // validateEtfCount later parses back.
        int purchasedEtfAmount = (int) getVariables().get("etf_purchased_amount");
        textPurchasedEtfCount.setText(String.valueOf(purchasedEtfAmount));
        int availableEtfAmount = (int) getVariables().get("etf_available_amount");
        textAvailableEtfCount.setText(String.valueOf(availableEtfAmount));
        etfUnitCost = (Long) getVariables().get("etf_cost");
        // The cost is formatted with Utils.addThousandSeparator and a fixed unit suffix.
        // updatePayableAmount formats the total the same way.
        textEtfUnitCost.setText(Utils.addThousandSeparator(etfUnitCost) + " \u0631\u06cc\u0627\u0644");
    }

    private void initUi(Card card) {
        mobilePhoneNumber = card.findViewById(R.id.input_phone_number);
        postalCodeNumber = card.findViewById(R.id.input_postal_code);
        inputIban = card.findViewById(R.id.input_iban);
        textPurchasedEtfCount = card.findViewById(R.id.text_purchased_etf_count);
        textAvailableEtfCount = card.findViewById(R.id.text_available_etf_count);
        textEtfUnitCost = card.findViewById(R.id.text_etf_unit_cost);
        inputEtfCount = card.findViewById(R.id.input_etf_count);
        textTotalAmount = card.findViewById(R.id.text_total_amount);

        inputEtfCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                updatePayableAmount(editable.toString());
            }
        });
    }

    /**
     * Recomputes the total on every edit. Text that is not a valid int is handled like an empty
     * field. Clearing the field resets etfCount to 0 but leaves totalAmount as it
     * was. validateEtfCount rejects a count of 0.
     */
    private void updatePayableAmount(String etfCountString) {
        if (!TextUtils.isEmpty(etfCountString)) {
            try {
                etfCount = Integer.valueOf(etfCountString);
            } catch (NumberFormatException e) {
                etfCount = 0;
                textTotalAmount.setText("");
                return;
            }
            // The Long cost times the int count is computed as a long. For example, a unit cost of
            // 1500 and the text "3" give etfCount 3 and totalAmount 4500.
            totalAmount = etfUnitCost * etfCount;
            textTotalAmount.setText(Utils.addThousandSeparator(totalAmount) + " \u0631\u06cc\u0627\u0644");
        } else {
            etfCount = 0;
            textTotalAmount.setText("");
        }
    }

    @Override
    public void onSecondaryButtonClicked() {
        // This is the first card of the stack, so back closes the whole activity instead of moving
        // backward.
        getActivity().finish();
    }

    @Override
    public void onPositiveButtonClicked() {
        Utils.hideSoftInputKeyBoard(getActivity(), getView());
        confirm();
    }

    private void confirm() {
        String phoneNumber = mobilePhoneNumber.getText().toString();
        String postalCode = postalCodeNumber.getText().toString();
        String iban = inputIban.getText().toString().trim();

        // The checks short-circuit, so the first failing check stops the rest and only its field
        // shows an error. Each validator after the first runs only when validate is already true.
        if (validatePhoneNumber(phoneNumber)
                && validatePostalCode(postalCode)
                && validateIbanNumber(iban)
                && validateEtfCount()) {
            completeETFRegistration(iban, postalCode, phoneNumber);
        }
    }

    private void completeETFRegistration(String iban, String postalCode, String phoneNumber) {
        // The loading state started here is ended in both onNext and onError.
        onLoadingStarted();
        CompleteETFRequest request = new CompleteETFRequest(
                (String) getVariables().get("etf_unique_id"),
                totalAmount,
                etfCount,
                iban,
                phoneNumber,
                postalCode);
        completeETFUseCase.execute(new BaseObserver<CompleteETFResponse>(logger) {
            @Override
            public void onNext(CompleteETFResponse completeETFResponse) {
                super.onNext(completeETFResponse);
                onLoadingFinished(true);
                // The variables are written before moving forward because the confirmation card
                // reads these keys in its onResume.
                setVariables(completeETFResponse);
                getStackController().moveForward();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadingFinished(false);
                // On failure the user stays on this card and sees the error message.
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        }, request);
    }

    private void setVariables(CompleteETFResponse completeETFResponse) {
        getVariables().set("national_no", completeETFResponse.getNationalCode());
        getVariables().set("full_name", completeETFResponse.getName());
        // A null or empty IBAN owner name is stored as "-", so the confirmation card always has
        // some text to show.
        getVariables().set("iban_owner", TextUtils.isEmpty(completeETFResponse.getIbanOwnerName()) ? "-" : completeETFResponse.getIbanOwnerName());
        getVariables().set("etf_total_amount", completeETFResponse.getAmount());
    }

    private boolean validatePhoneNumber(final String phoneNumber) {
        // The assignment is also the test. An empty number leaves validate false and shows the
        // empty error, while a non-empty number that fails PhoneUtil shows the format error.
        if (validate = !TextUtils.isEmpty(phoneNumber)) {
            if (!PhoneUtil.isPhoneNumberValid(phoneNumber)) {
                mobilePhoneNumber.setError(R.string.error_phone_number_not_valid, true);
                validate = false;
            }
        } else {
            mobilePhoneNumber.setError(R.string.error_phone_number_empty, true);
        }
        return validate;
    }

    private boolean validatePostalCode(final String postalCode) {
        // Same pattern as validatePhoneNumber, using ValidationUtil and the postal-code messages.
        if (validate = !TextUtils.isEmpty(postalCode)) {
            if (!ValidationUtil.isValidPostalCode(postalCode)) {
                postalCodeNumber.setError(R.string.error_postal_code_not_valid, true);
                validate = false;
            }
        } else {
            postalCodeNumber.setError(R.string.error_postal_code_empty, true);
        }
        return validate;
    }

    private boolean validateIbanNumber(final String iban) {
        // This method only sets validate to false. When the IBAN is present and valid it returns
        // validate unchanged, which is true when reached from confirm.
        if (TextUtils.isEmpty(iban)) {
            inputIban.setError(getContext().getString(R.string.error_iban_empty), true);
            validate = false;
        }
        if (!TextUtils.isEmpty(iban) && !inputIban.isValid()) {
            inputIban.setError(R.string.error_iban_number_not_valid, true);
            validate = false;
        }
        return validate;
    }

    private boolean validateEtfCount() {
        // A count of 0 means the field is empty or is not a valid int. Otherwise the count is
        // compared with the available count parsed from its label: with 10 available, 12 fails and
        // 10 passes.
        if (etfCount != 0) {
            Integer availableEtfCount = Integer.valueOf(textAvailableEtfCount.getText().toString());
            if (etfCount > availableEtfCount) {
                validate = false;
                inputEtfCount.setError(R.string.error_etf_input_count_above_available, true);
            } else {
                validate = true;
            }
        } else {
            inputEtfCount.setError(R.string.error_etf_input_count_empty, true);
            validate = false;
        }
        return validate;
    }
}
