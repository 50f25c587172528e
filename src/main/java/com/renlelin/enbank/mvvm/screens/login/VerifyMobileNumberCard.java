/*
 * Runs a login card that takes a five-character code sent for a mobile number, checks it through a
 * validation use case along with device details, stores the returned auth token and then sends the
 * user on. The card's shared variables carry the mobile number, any restored code and the
 * countdown start time between lifecycle calls. onResume fills the input, registers an SMS
 * receiver and starts a per-second countdown on the neutral button, and onPause undoes all three.
 * After a successful check, a User is built and its profile summary decides the next screen:
 * either finish this activity for the coordinator's next one, or move the card stack forward.
 */
package com.renlelin.enbank.mvvm.screens.login;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.user.ValidateUserUseCase;
import com.renlelin.domain.model.user.ValidateUserRequest;
import com.renlelin.domain.model.user.ValidationResponse;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.Coordinator;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.user.ProfileSummary;
import com.renlelin.enbank.model.user.User;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.NumberUtils;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.time.TimeCountDownUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.HelpDialog;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.VerificationCodeInput;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import javax.inject.Inject;

public class VerifyMobileNumberCard extends CardController {

    /**
     * Keys into the card's shared variables; the mobile number is read here but never written, so
     * it must already be set before onResume casts it to String.
     */
    private static final String KEY_OTP_CODE = "validation_code";
    private static final String KEY_VERIFY_START_TIME = "verification_start_time";
    private static final String KEY_MOBILE_NO = "mobileNumber";

    @Inject
    ValidateUserUseCase validateUserUseCase;

    private VerificationCodeInput inputCode;
    private Handler handler;
    /**
     * Writes the remaining wait, in Farsi digits, onto the neutral button and posts itself again
     * after 1000 ms until the wait reaches zero, then puts back the plain resend title; onPause
     * and a successful validation remove it.
     */
    private Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            long remainingTime = getRemainingTimeToResend();
            if (remainingTime > 0) {
                String formattedTime = NumberUtils.toFarsiDigits
                        (
                                TimeCountDownUtil.get(remainingTime, getContext()),
                                getContext()
                        );
                getCard().setNeutralButton(getString(R.string.fragment_validate_user_card_resend_code_button_title_format, formattedTime));
                handler.postDelayed(this, 1000);
            } else {
                getCard().setNeutralButton(R.string.fragment_validate_user_card_resend_code_button_title);
            }
        }
    };
    private SmsReceiver smsReceiver;

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);

        Card card = getCard();
        card.setTitle(R.string.fragment_validate_user_card_toolbar_title);
        card.setContent(R.layout.card_verification_code);
        card.setPositiveButton(R.string.card_button_text_continue);
        card.setNeutralButton(R.string.fragment_validate_user_card_resend_code_button_title);

        inputCode = card.findViewById(R.id.card_validate_user_edit_text_verification_code);
        // Finishing the input takes the same path as the continue button after 300 ms, posted on a
        // new Handler that onPause does not cancel.
        inputCode.setOnInputCompletedListener((input, text) -> new Handler().postDelayed(VerifyMobileNumberCard.this::onPositiveButtonClicked, 300L));

        // onResume posts the countdown on this handler, so onCreate must run before it.
        handler = new Handler();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getVariables().has(KEY_OTP_CODE)) {
            inputCode.setText((String) getVariables().get(KEY_OTP_CODE));
        } else {
            inputCode.setText("");
        }

        registerSmsListener();

        // The start time is set only when absent, so repeated resumes keep the same 60-second
        // window; onPause removes it, so coming back starts a new window.
        if (!getVariables().has(KEY_VERIFY_START_TIME)) {
            getVariables().set(KEY_VERIFY_START_TIME, System.currentTimeMillis());
        }
        handler.post(countDownRunnable);
        getCard().setDescription(getString(R.string.attempt_validete_card_description, NumberUtils.toFarsiDigits(((String) getVariables().get(KEY_MOBILE_NO)), getContext())));
    }

    @Override
    public void onPause() {
        super.onPause();

        unregisterSmsListener();

        handler.removeCallbacks(countDownRunnable);
        getVariables().remove(KEY_VERIFY_START_TIME);
        Utils.hideSoftInputKeyBoard(getActivity(), inputCode);
    }

    @Override
    public void onPositiveButtonClicked() {
        final String code = inputCode.getText();
        // Anything other than exactly five characters is refused before any request, e.g. a
        // four-digit entry only shows the invalid-code snack.
        if (code.length() != 5) {
            ENSnack.showFailure(inputCode, R.string.fragment_validate_user_invalid_verification_code_message, false);
            return;
        }

        String phoneNo = (String) getVariables().get(KEY_MOBILE_NO);
        onLoadingStarted();
        verifyCode(code, phoneNo);
    }

    @Override
    public void onNeutralButtonClicked() {
        long remaining = getRemainingTimeToResend();
        // Taps are ignored until the wait has fully run out; after that the stack moves back one
        // card.
        if (remaining == 0) {
            getStackController().moveBackward();
        }
    }

    /**
     * Gives the milliseconds left in a 60-second window, clamped at zero. Started 45,000 ms ago
     * gives 15,000. With no stored start, startTime is 0, elapsed is the full clock value and the
     * result is 0.
     */
    private long getRemainingTimeToResend() {
        long startTime = getVariables().has(KEY_VERIFY_START_TIME) ? (long) getVariables().get(KEY_VERIFY_START_TIME) : 0L;
        long elapsed = System.currentTimeMillis() - startTime;
        return Math.max(0L, 60_000L - elapsed);
    }

    private void verifyCode(String code, String phoneNo) {
        BaseObserver<ValidationResponse> observer = new BaseObserver<ValidationResponse>() {
            @Override
            public void onNext(ValidationResponse data) {
                // On success the SMS receiver and countdown are stopped, so the button stops
                // updating. The token is stored before the user's summary is requested.
                super.onNext(data);
                onLoadingFinished(true);
                unregisterSmsListener();
                handler.removeCallbacks(countDownRunnable);
                setToken(data);
                setupUser(phoneNo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure loading stops without success and the error's message is shown,
                // leaving the card ready for another attempt.
                onLoadingFinished(false);
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        };
        validateUserUseCase.execute(observer, createVerificationRequest(code, phoneNo));
    }

    private void setToken(ValidationResponse response) {
        AppStatus.getInstance(getContext()).setAuthToken(response.getToken());
    }

    /**
     * Builds a User for the verified number, asks it to refresh its summary and attaches a
     * listener that picks the next screen.
     */
    private void setupUser(String phoneNo) {
        User user = new User();
        user.setMobileNo(phoneNo);
        user.updateSummary(getContext());
        registerUserResponseListener(user);
    }

    private void registerUserResponseListener(User user) {
        user.setOnUserResponseListener(new User.OnUserResponseListener() {
            @Override
            public void onSuccess(ProfileSummary profileSummary) {
                // Profiles flagged canNotBeInvited leave this flow: the coordinator's next
                // activity starts and the hosting activity finishes. The null check skips this
                // once the card has no context. Other profiles move forward in the card stack.
                if (profileSummary.getCanNotBeInvited()) {
                    if (getContext() != null) {
                        startActivity(Coordinator.getNextIntent(getContext()));
                        getStackController().getActivity().finish();
                    }
                } else {
                    getStackController().moveForward();
                }
                // Clearing the listener makes each callback act once; the error branch does the
                // same.
                user.setOnUserResponseListener(null);
            }

            @Override
            public void onError(Exception e) {
                onLoadingFinished(false);
                Log.d("devtag", e.getMessage());
                ENSnack.showFailure(getView(), e.getMessage(), true);
                user.setOnUserResponseListener(null);
            }
        });
    }

    private ValidateUserRequest createVerificationRequest(String code, String phoneNo) {
        String deviceId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String brand = android.os.Build.BRAND;
        // Brand falls back to MANUFACTURER and then to "-", so charAt(0) always has a character.
        if (TextUtils.isEmpty(brand)) {
            brand = TextUtils.isEmpty(android.os.Build.MANUFACTURER) ? "-" : android.os.Build.MANUFACTURER;
        }
        brand = ("" + brand.charAt(0)).toUpperCase() + brand.substring(1);
        // With brand "acme", model "X1" and release "12", the first letter is upper-cased and this
        // gives "Acme X1, Android 12".
        String device = String.format("%1$s %2$s, %3$s %4$s", brand, android.os.Build.MODEL, "Android", Build.VERSION.RELEASE);
        return new ValidateUserRequest(code, deviceId, device, phoneNo, "Android");
    }

    @Override
    public void onHelpClicked() {
        HelpDialog.showHelpDialog(getContext(), 0, R.string.dialog_fragment_recieve_code_help, 0, 0);
    }

    private void registerSmsListener() {
        // A new receiver is made on each call, so unregisterSmsListener must run before the next
        // registration; onPause and a successful validation do this. A received code is written
        // straight into the input.
        smsReceiver = new SmsReceiver();
        smsReceiver.setOnCodeSmsListener(code -> inputCode.setText(code));
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        intentFilter.setPriority(1000);
        getContext().registerReceiver(smsReceiver, intentFilter);
    }

    private void unregisterSmsListener() {
        // The null check lets both onPause and a successful validation call this without
        // unregistering twice.
        if (smsReceiver != null) {
            getContext().unregisterReceiver(smsReceiver);
            smsReceiver.setOnCodeSmsListener(null);
            smsReceiver = null;
        }
    }
}
