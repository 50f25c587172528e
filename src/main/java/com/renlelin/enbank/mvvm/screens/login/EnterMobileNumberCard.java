/*
 * Collects the user's mobile number in the login card stack and sends it to the sign-up endpoint.
 * onPositiveButtonClicked checks the trimmed number, saves it in the stack's shared variables
 * under mobileNumber, and calls signUp, which starts SMS retrieval and then sends the request. On
 * success, the validationCode header, if present, is saved as validation_code and the stack moves
 * to the next card. onResume restores the saved number whenever this card resumes.
 */
package com.renlelin.enbank.mvvm.screens.login;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.login.signup.SignupResponse;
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
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import retrofit2.Response;

public class EnterMobileNumberCard extends CardController {

    private TextInput inputPhoneNumber;

    @Override
    public void onCreate() {
        initView(getCard());
    }

    private void initView(Card view) {
        initCard(view);

        inputPhoneNumber = view.findViewById(R.id.inputPhoneNumber);
        // Posting defers the focus request and the keyboard until the input has been attached and
        // laid out.
        inputPhoneNumber.post(() -> {
            inputPhoneNumber.getInnerEditText().requestFocusFromTouch();
            Utils.showSoftInputKeyBoard(getActivity(), inputPhoneNumber);
        });
        // The keyboard's done action submits the same way the continue button does, and any other
        // action is left to default handling.
        inputPhoneNumber.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onPositiveButtonClicked();
                return true;
            }
            return false;
        });
    }

    private void initCard(Card view) {
        view.setTitle(R.string.title_setup_phone_number);
        view.setDescription(R.string.description_setup_phone_number);
        view.setContent(R.layout.content_setup_phone_number);
        view.setPositiveButton(R.string.continue_string);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the number that onPositiveButtonClicked stored, so the field is refilled when
        // this card resumes after a later one.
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

        String phoneNumber = inputPhoneNumber.getText().toString().trim();

        boolean isPhoneNumberInputValid = PhoneUtil.isPhoneNumberValid(phoneNumber);

        if (!isPhoneNumberInputValid) {
            // An empty string gets the empty-number message, and any other rejected input gets the
            // invalid-number message. In both cases no loading state or request starts.
            ENSnack.showFailure(getCard(), phoneNumber.isEmpty() ? R.string.error_empty_phone_number
                    : R.string.error_invalid_phone_number, false);
            return;
        }

        onLoadingStarted();
        // The number is stored before the request, so it is kept even if sign-up fails.
        getVariables().set("mobileNumber", phoneNumber);
        signUp(phoneNumber);
    }

    private void signUp(String phoneNumber) {
        SmsRetrieverClient client = SmsRetriever.getClient(getContext());
        // The SMS retriever starts before the request is sent, so it is already listening before
        // the request can trigger a message.
        client.startSmsRetriever();

        // The callback skips the environment check, and its loading-finished hook calls this
        // card's onLoadingFinished, which re-enables the input.
        ApiManager.get(getContext()).signUp(phoneNumber, new EnCallback<SignupResponse>(getContext(), this, getCard()).skipEnvironmentCheck()
                .onLoadingFinished(this::onLoadingFinished)
                .onSuccess(callback -> {
                    // the validation code comes back in a response header
                    getCodeFromHeader(callback.getResponse());
                    // The header is read before moving forward, so validation_code is already in
                    // the shared variables when the next card runs.
                    getStackController().moveForward();
                }));
    }

    private void getCodeFromHeader(Response<RestResponse<SignupResponse>> response) {
        String validationCode = response.headers().get("validationCode");
        // A missing or empty header leaves any earlier validation_code in place.
        if (!TextUtils.isEmpty(validationCode))
            getVariables().set("validation_code",validationCode);
    }

    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();
        // The input stays disabled while the request runs, and onLoadingFinished enables it again
        // whether or not the request succeeded.
        inputPhoneNumber.setEnabled(false);
    }

    @Override
    public void onLoadingFinished(boolean withSuccess) {
        super.onLoadingFinished(withSuccess);
        inputPhoneNumber.setEnabled(true);
    }

    @Override
    public void onHelpClicked() {
        // The help dialog gets only a message resource, and its other arguments are passed as 0.
        HelpDialog.showHelpDialog(getContext(), 0, R.string.phoneNumberNeededMsg, 0, 0);
    }
}
