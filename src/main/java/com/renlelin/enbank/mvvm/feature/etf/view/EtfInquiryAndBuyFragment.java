/*
 * Collects a national code, a birth date and an acceptance of the purchase rules, then sends them
 * as a RegisterETFRequest through RegisterETFUseCase. Tapping the buy button runs the checks in
 * order and calls the use case only when all of them pass. A successful response opens
 * EtfPurchaseActivity with that response, and a failure shows its message in a snackbar. The
 * button shows a loading state from the request until either outcome, and the use case is disposed
 * when the fragment is destroyed.
 */
package com.renlelin.enbank.mvvm.feature.etf.view;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.etf.RegisterETFUseCase;
import com.renlelin.domain.model.etf.register.RegisterETFRequest;
import com.renlelin.domain.model.etf.register.RegisterETFResponse;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.etf.purchase.EtfPurchaseActivity;
import com.renlelin.enbank.ui.component.PersianDateInputField;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.util.validation.ValidationUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.TextInput;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class EtfInquiryAndBuyFragment extends Fragment {

    private TextInput inputNationalCode;
    private PersianDateInputField inputBirthDate;
    private AppCompatCheckBox checkBox;
    private AppCompatTextView textTerms;
    private LoadingButton buttonBuy;
    @Inject
    RegisterETFUseCase registerETFUseCase;
    /**
     * Shared result of the latest validation step; each validator overwrites it before reading it
     * and returns it, so no earlier value leaks into a new check.
     */
    boolean validate = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets registerETFUseCase through the hosting injector before any later lifecycle step can
        // use it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_etf_inquiry_and_buy, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);
    }

    private void initUi(View view) {
        inputNationalCode = view.findViewById(R.id.input_national_code);
        inputBirthDate = view.findViewById(R.id.input_birthdate);
        checkBox = view.findViewById(R.id.check_box);
        textTerms = view.findViewById(R.id.text_terms);
        buttonBuy = view.findViewById(R.id.button_buy);
        inputBirthDate.setMaxDate(0);
        inputBirthDate.setBigTitleColor(ThemeUtil.getAttributeColorResId(getContext(), R.attr.color_text_secondary));
        inputBirthDate.setBigTitle(getString(R.string.etf_birth_date));
        inputBirthDate.setSmallTitle(getString(R.string.etf_birth_date_format_hint));
        setupCheckBox();
        // Validation and the request both start from this click; nothing is sent until
        // verifyInputs passes.
        buttonBuy.setOnClickListener(v -> {
            verifyInputs();
        });
    }

    private void setupCheckBox() {
        String text = getString(R.string.etf_accept_rules);
        SpannableString spannableString = new SpannableString(text);
        // colours the leading part of the terms text that opens the rules dialog
        int start = 0;
        // The end is exclusive, so characters 0 to 13 get the colour; the string resource must be
        // at least 14 characters long or setSpan throws.
        int end = 14;
        ForegroundColorSpan clickableSpan = new ForegroundColorSpan(
                ContextCompat.getColor(getContext(),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.color_primary)));
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textTerms.setText(spannableString);

        // The whole text view is clickable, so a tap on any part of the terms text, not only the
        // coloured span, opens the rules dialog.
        textTerms.setOnClickListener(view -> showHelpDialog());
    }

    private void showHelpDialog() {
        HelpDialog.showHelpDialog(getContext(),
                R.string.etf_purchase_rules_title,
                R.string.etf_purchase_rules_message,
                0,
                0);
    }

    private void verifyInputs() {
        // The && chain stops at the first failing check, so only one problem is reported per tap:
        // an empty national code sets its error, and the birth date and rules are then not checked
        // at all.
        if (validateNationalCode()
                && validateBirthDate()
                && checkRules()) {
            registerETF();
        }
    }

    private void registerETF() {
        // Loading is shown before the request and hidden again in onNext or onError, the two
        // callbacks that end the request here.
        buttonBuy.showLoading();
        RegisterETFRequest request = new RegisterETFRequest(inputBirthDate.getSelectedDate(), inputNationalCode.getText().toString());
        registerETFUseCase.execute(new BaseObserver<RegisterETFResponse>() {
            @Override
            public void onNext(RegisterETFResponse response) {
                super.onNext(response);
                buttonBuy.hideLoading();
                // The full response is passed to the purchase screen through its intent.
                startActivity(EtfPurchaseActivity.getIntent(getContext(), response));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                buttonBuy.hideLoading();
                // Shows the throwable's own message rather than a fixed string, anchored to this
                // fragment's root view.
                ENSnack.showFailure(getView(), throwable.getMessage(), true);
            }
        }, request);
    }

    private boolean validateNationalCode() {
        String nationalCode = String.valueOf(inputNationalCode.getText());
        // Empty input gets the required error, and non-empty input that fails ValidationUtil gets
        // the invalid error, so each case shows its own message.
        validate = !TextUtils.isEmpty(nationalCode);
        if (validate) {
            if (!ValidationUtil.isValidNationalCode(nationalCode)) {
                inputNationalCode.setError(R.string.etf_national_code_invalid, true);
                validate = false;
            }
        } else {
            inputNationalCode.setError(R.string.etf_national_code_required, true);
        }
        return validate;
    }

    private boolean validateBirthDate() {
        // String.valueOf turns a null date into the text "null", so a missing date makes this
        // check fail and sets the required error.
        validate = !String.valueOf(inputBirthDate.getSelectedDate()).equals("null");
        if (!validate) {
            inputBirthDate.setError(getContext().getString(R.string.etf_birth_date_required));
        }
        return validate;
    }

    private boolean checkRules() {
        // Unlike the two field checks, an unticked box is reported in a snackbar anchored on the
        // buy button.
        validate = checkBox.isChecked();
        if (!validate) {
            ENSnack.showFailure(buttonBuy, R.string.etf_accept_rules_required, true);
        }
        return validate;
    }

    @Override
    public void onDestroy() {
        // Releases the use case's work when the fragment is destroyed; this pairs with the execute
        // call in registerETF.
        registerETFUseCase.dispose();
        super.onDestroy();
    }

    public static EtfInquiryAndBuyFragment getInstance() {
        return new EtfInquiryAndBuyFragment();
    }

}
