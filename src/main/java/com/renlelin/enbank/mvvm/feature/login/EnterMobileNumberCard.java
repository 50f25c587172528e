/*
 * Runs the sign-up card: it takes a mobile number and checks its format. It then saves the number
 * in the shared card variables, starts the SMS retriever and calls the sign-up API. On success it
 * keeps any validationCode response header as "validation_code" and moves the card stack forward.
 * The card gets a LoginViewModel scoped to the stack's activity and logs it out each time the card
 * is created. The phone field is disabled between onLoadingStarted and onLoadingFinished and
 * refilled from "mobileNumber" in onResume.
 */
package com.renlelin.enbank.mvvm.feature.login;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.login.signup.SignupResponse;
import com.renlelin.enbank.mvvm.feature.login.viewmodel.LoginViewModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.PhoneUtil;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import javax.inject.Inject;

import retrofit2.Response;

public class EnterMobileNumberCard extends CardController {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private TextInput inputPhoneNumber;

    private LoginViewModel loginViewModel;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        super.onCreate();
        // Using the stack controller's activity as owner gives every card in that activity the
        // same LoginViewModel instance.
        loginViewModel = new ViewModelProvider(getStackController().getActivity(), viewModelFactory).get(LoginViewModel.class);
        loginViewModel.logout();
        initView(getCard());
    }

    private void initView(Card card) {
        initCard(card);

        inputPhoneNumber = card.findViewById(R.id.mobile_number);
        // Posting defers focus and the soft keyboard until the queued UI work after onCreate has
        // run.
        inputPhoneNumber.post(() -> {
            inputPhoneNumber.getInnerEditText().requestFocusFromTouch();
            Utils.showSoftInputKeyBoard(getActivity(), inputPhoneNumber);
        });
        // Submit the number from the keyboard's "done" action
        inputPhoneNumber.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // The keyboard's done action follows the same path as the positive button; returning
            // true consumes it, while other actions return false for default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onPositiveButtonClicked();
                return true;
            }
            return false;
        });
    }

    private void initCard(Card card) {
        card.setTitle(R.string.title_signup);
        card.setDescription(R.string.msg_why_signup);
        card.setContent(R.layout.card_mobile_number_content);
        card.setPositiveButton(R.string.get_verification_code);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the field with the number saved when it was last submitted, so it reappears when
        // the card resumes.
        if (getVariables().has("mobileNumber")) {
            inputPhoneNumber.setText((CharSequence) getVariables().get("mobileNumber"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.hideSoftInputKeyBoard(getActivity(), inputPhoneNumber);
    }

    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();

        String mobileNumber = inputPhoneNumber.getText().toString().trim();
        if (!PhoneUtil.isPhoneNumberValid(mobileNumber)) {
            // Empty input selects error_empty_mobile_number; any other input rejected by
            // PhoneUtil.isPhoneNumberValid selects error_invalid_mobile_number.
            ENSnack.showFailure(getStackController().getContentView(), (mobileNumber.isEmpty() ? R.string.error_empty_mobile_number : R.string.error_invalid_mobile_number), false);
            return;
        }

        // Loading starts before the number is stored and sent, which disables the field until the
        // callback's onLoadingFinished hook runs.
        onLoadingStarted();
        getVariables().set("mobileNumber", mobileNumber);
        signUp(mobileNumber);
    }

    private void signUp(String mobileNumber) {
        // The SMS retriever is started before the request is sent, so it is already listening when
        // a reply message arrives.
        SmsRetriever.getClient(getContext()).startSmsRetriever();
        ApiManager.get(getContext())
                .signUp(mobileNumber,
                        new EnCallback<>(getContext(), this, getStackController().getContentView())
                                .skipEnvironmentCheck()
                                .onLoadingFinished(this::onLoadingFinished)
                                .onSuccess(callback -> {
                                    // The header is read before moveForward so the next card can
                                    // already find validation_code in the variables.
                                    getCodeFromHeader(callback.getResponse());
                                    getStackController().moveForward();
                                }));
    }

    // Keeps the validation code sent back in the response header for the next card
    private void getCodeFromHeader(Response<RestResponse<SignupResponse>> response) {
        String code = response.headers().get("validationCode");
        // A missing or empty header leaves any earlier validation_code value unchanged.
        if (!TextUtils.isEmpty(code)) {
            getVariables().set("validation_code", code);
        }
    }

    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();
        inputPhoneNumber.setEnabled(false);
    }

    @Override
    public void onLoadingFinished(boolean success) {
        super.onLoadingFinished(success);
        // Re-enabled on both success and failure, so a failed request lets the user edit the
        // number again.
        inputPhoneNumber.setEnabled(true);
    }

    @Override
    public void onHelpClicked() {
        HelpDialog.showHelpDialog(getContext(), 0, R.string.help_body_signup, 0, 0);
    }
}
