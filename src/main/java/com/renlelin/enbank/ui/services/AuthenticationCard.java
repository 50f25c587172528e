/*
 * Runs a card-based authentication step: a caller fills a VariableManager through switchTo or
 * setVariables, and onResume builds the prompt and shows the PIN, CVV2 and expiry inputs that the
 * flags ask for. The positive button validates the inputs and hands an AuthenticationParams to the
 * injected TransactionRequestCreator. When a request is ready, onReady passes it to the
 * AuthenticationReceiver found in the stack, whose callback ends the loading state. A
 * send-dynamic-pass button calls the API and locks itself behind a 120-second countdown. onPause
 * snapshots the variables so the next onResume can tell whether that countdown must be reset.
 */
package com.renlelin.enbank.ui.services;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.card.DynamicPassDto;
import com.renlelin.enbank.model.card.DynamicPassResponse;
import com.renlelin.enbank.model.card.DynamicPassTransactionType;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.BlockUserCardActivity;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.ui.card.StackController;
import com.renlelin.enbank.ui.card.VariableManager;
import com.renlelin.enbank.ui.services.transactionRequestCreator.AuthenticationParams;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;
import com.renlelin.enbank.ui.usercard.AddEditUserCardActivity;
import com.renlelin.enbank.util.SimpleTextWatcher;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.DigitFormatter;
import com.renlelin.enbank.view.input.TextInput;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationCard extends CardController
        implements TransactionRequestCreator.OnRequestReadyListener, TextInput.OnEditorActionListener {

    /**
     * Boxed flags copied from the variables on each onResume; onResume, setupImeOptions and
     * onEditorAction unbox them, so they must be set before those run.
     */
    private Boolean mNeedCvv2;
    private Boolean mNeedExpDate;
    private TextInput mInputPin;
    private TextInput mInputCvv2;
    private TextInput mInputMonth;
    private TextInput mInputYear;

    /**
     * Filled by the validators (and, for mExpDate, by setExpDateLabels and onActivityResult), then
     * read together by createRequest.
     */
    private String mSecondPassword;
    private String mCvv2;
    private String mExpDate;

    /**
     * Passed with every request in onReady; whatever result the receiver reports re-enables the
     * inputs through onLoadingFinished.
     */
    private AuthenticationResultReceiver mAuthenticateResultCallback = raw -> {
        onLoadingFinished(raw);
        Log.i("AuthenticationCard", "onAuthenticationResult: successful is: " + raw);
    };
    private TextView mUpdateExpiredDateButton;
    private TextView mExpiredDateLabel;
    private TextView mExpiredDateError;
    private UserCard mUserCard;
    /**
     * Snapshot taken in onPause and compared in onResume; it stays null until the first pause,
     * which hasVariablesChanged treats as a change.
     */
    private VariableManager previousVariables;
    private LoadingButton mSendDynamicPassButton;
    /**
     * True from a send click until the countdown reaches zero or resetTimer runs; while true,
     * further clicks do nothing.
     */
    private boolean isDynamicPassSent;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Milliseconds left in the countdown, decremented by 1000 on each tick posted to the main
     * thread.
     */
    private int remainedTimeForSendDynamicPass;
    /**
     * Static, so it is shared by every instance and holds whatever the last setVariables call
     * stored; onSendDynamicPassClick sends it.
     */
    private static DynamicPassTransactionType dynamicPassTransactionType;
    /**
     * Assigned during the injection in onCreate; createRequest depends on it being set first.
     */
    @Inject
    TransactionRequestCreator transactionRequestCreator;


    @Override
    public void onCreate() {

        ENBankApplication application = (ENBankApplication) getContext().getApplicationContext();
        // Injection must run before any request is created, because createRequest uses
        // transactionRequestCreator.
        application.getApplicationComponent().inject(this);

        Card card = getCard();

        card.setBankCardTitle();
        card.setContent(R.layout.card_authentication);
        card.setSecondaryButton(5, R.string.activate_card_cancel);

        mExpiredDateLabel = card.findViewById(R.id.authentication_expired_date);
        mExpiredDateError = card.findViewById(R.id.authentication_expired_error);
        mUpdateExpiredDateButton = card.findViewById(R.id.authentication_update_expired_date);
        mUpdateExpiredDateButton.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.themeColor),
                getContext().getResources().getDimensionPixelSize(R.dimen.margin_layout_quadruple_small)));
        mUpdateExpiredDateButton.setOnClickListener(view -> updateExpDate());

        mSendDynamicPassButton = card.findViewById(R.id.authentication_send_dynamic_pass);
        // Posted so that it runs after layout, when the width has been measured; pinning that
        // width as the minimum keeps the button from shrinking when its text becomes the shorter
        // countdown.
        mSendDynamicPassButton.post(() -> {
            int width = mSendDynamicPassButton.getWidth();
            mSendDynamicPassButton.setMinimumWidth(width);
        });
        mSendDynamicPassButton.setOnClickListener((view -> onSendDynamicPassClick()));

        mInputPin = card.findViewById(R.id.authentication_enter_pin);
        // Each input gets a digit formatter plus a watcher that clears its error as soon as the
        // user edits it.
        mInputPin.addTextChangedListener(new DigitFormatter(card.getContext()));
        mInputPin.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mInputPin.removeError();
            }
        });

        mInputCvv2 = card.findViewById(R.id.authentication_enter_cvv2);
        mInputCvv2.addTextChangedListener(new DigitFormatter(card.getContext()));
        mInputCvv2.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mInputCvv2.removeError();
            }
        });

        mInputMonth = card.findViewById(R.id.authentication_enter_card_month);
        mInputMonth.addTextChangedListener(new DigitFormatter(card.getContext()));
        mInputMonth.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mInputMonth.removeError();
            }
        });

        mInputYear = card.findViewById(R.id.authentication_enter_card_year);
        mInputYear.addTextChangedListener(new DigitFormatter(card.getContext()));
        mInputYear.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                mInputYear.removeError();
            }
        });

        // All four inputs route IME actions to onEditorAction, which decides focus order from the
        // two need flags.
        mInputPin.setOnEditorActionListener(this);
        mInputCvv2.setOnEditorActionListener(this);
        mInputYear.setOnEditorActionListener(this);
        mInputMonth.setOnEditorActionListener(this);
    }

    private void updateExpDate() {
        Intent intent = AddEditUserCardActivity.getIntent(getContext(), mUserCard);
        // Request code 333 is matched in onActivityResult to pick up the edited card.
        startActivityForResult(intent, 333);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume previousVariables is null, so the timer is always reset then; later
        // resumes reset it only when a compared variable differs.
        if (hasVariablesChanged())
            resetTimer();

        Card card = getCard();
        card.setBankCardTitle();
        card.removeHelpButton();
        card.setTitle(getContext().getResources().getString(R.string.authentication_title));
        // The casts expect an int resource id under these keys, as stored by setVariables.
        card.setPositiveButton((int) getVariables().get("button_text_resId"));

        String operationTitle = getString((int) getVariables().get("operation_title"));
        String cardTitle = (String) getVariables().get("card_title");

        String text = getString(R.string.authentication_pre_text, operationTitle);

        if (cardTitle != null)
            text += getString(R.string.authentication_on_card, cardTitle);

        // Reloaded on every resume, so an edited card from onActivityResult is replaced by the
        // stored variable on the next resume; it may be null.
        mUserCard = getVariables().get("usercard");

        setExpDateLabels(card);

        mNeedCvv2 = getVariables().get("need_cvv2");
        mNeedExpDate = getVariables().get("need_exp");

        // The trailing sentence is one of four strings, chosen by the CVV2 and expiry flags; for
        // example, CVV2 needed with no expiry picks authentication_post_text_with_cvv2.
        if (mNeedCvv2) {
            mInputCvv2.setVisibility(View.VISIBLE);

            if (mNeedExpDate)
                text += getString(R.string.authentication_post_text_with_cvv2_exp);
            else
                text += getString(R.string.authentication_post_text_with_cvv2);
        } else {
            mInputCvv2.setVisibility(View.GONE);

            if (mNeedExpDate)
                text += getString(R.string.authentication_post_text_with_exp);
            else
                text += getString(R.string.authentication_post_text);
        }

        mInputMonth.setVisibility(mNeedExpDate ? View.VISIBLE : View.GONE);
        mInputYear.setVisibility(mNeedExpDate ? View.VISIBLE : View.GONE);

        final SpannableString whiteText = new SpannableString(text);

        if (cardTitle != null) {
            // indexOf colors the first place the card title appears in the assembled text.
            int start = text.indexOf(cardTitle);
            int end = start + cardTitle.length();
            whiteText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                    ThemeUtil.getAttributeColorResId(getContext(), R.attr.whiteText))),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        card.setDescription(whiteText);
        setupImeOptions();
    }

    private void resetTimer() {
        // Cancels a running countdown only when both objects exist, meaning at least one send has
        // happened.
        if (timer != null && timerTask != null) {
            timer.cancel();
            timer.purge();
            timerTask.cancel();
        }
        // The button text and enabled state are restored in a posted runnable, after the current
        // callback finishes.
        new Handler().post(() -> {
            mSendDynamicPassButton.setText(getContext().getString(R.string.send_dynamic_pass));
            mSendDynamicPassButton.setEnabled(true);
        });
        isDynamicPassSent = false;
    }

    /**
     * Returns true at the first key whose value differs, checking a key only when both the current
     * and saved variables contain it. A key missing from either side is ignored. The usercard
     * entry is saved but never compared.
     */
    private boolean hasVariablesChanged() {
        // Nothing saved yet counts as a change
        boolean hasChanged = previousVariables == null;
        if (previousVariables != null) {
            if (getVariables().has("card_unique_id") && previousVariables.has("card_unique_id")) {
                hasChanged = !TextUtils.equals(getVariables().get("card_unique_id"), previousVariables.get("card_unique_id"));
                if (hasChanged)
                    return true;
            }

            if (getVariables().has("card_title") && previousVariables.has("card_title")) {
                hasChanged = !TextUtils.equals(getVariables().get("card_title"), previousVariables.get("card_title"));
                if (hasChanged)
                    return true;
            }

            if (getVariables().has("transaction_amount") && previousVariables.has("transaction_amount")) {
                // Boxed values are compared with equals, so two Long amounts of 5000 count as
                // equal.
                hasChanged = !(getVariables().get("transaction_amount").equals(previousVariables.get("transaction_amount")));
                if (hasChanged)
                    return true;
            }

            if (getVariables().has("operation_title") && previousVariables.has("operation_title")) {
                hasChanged = !(getVariables().get("operation_title").equals(previousVariables.get("operation_title")));
                if (hasChanged)
                    return true;
            }

            if (getVariables().has("button_text_resId") && previousVariables.has("button_text_resId")) {
                hasChanged = !(getVariables().get("button_text_resId").equals(previousVariables.get("button_text_resId")));
                if (hasChanged)
                    return true;
            }

            if (getVariables().has("mobile_number") && previousVariables.has("mobile_number")) {
                hasChanged = !TextUtils.equals(getVariables().get("mobile_number"), previousVariables.get("mobile_number"));
                if (hasChanged)
                    return true;
            }

            if (getVariables().has("otp_bill_type") && previousVariables.has("otp_bill_type")) {
                hasChanged = !TextUtils.equals(getVariables().get("otp_bill_type"), previousVariables.get("otp_bill_type"));
                if (hasChanged)
                    return true;
            }

            if (getVariables().has("request_unique_id") && previousVariables.has("request_unique_id")) {
                hasChanged = !TextUtils.equals(getVariables().get("request_unique_id"), previousVariables.get("request_unique_id"));
                if (hasChanged)
                    return true;
            }

            if (getVariables().has("need_cvv2") && previousVariables.has("need_cvv2")) {
                hasChanged = !(getVariables().get("need_cvv2").equals(previousVariables.get("need_cvv2")));
                if (hasChanged)
                    return true;
            }

            if (getVariables().has("need_exp") && previousVariables.has("need_exp")) {
                hasChanged = !(getVariables().get("need_exp").equals(previousVariables.get("need_exp")));
                if (hasChanged)
                    return true;
            }
        }
        return hasChanged;
    }

    private void setExpDateLabels(Card card) {
        // Fall back to the card stashed by BlockUserCardActivity
        if (getActivity() instanceof BlockUserCardActivity && mUserCard == null)
            mUserCard = BlockUserCardActivity.STASHED_USER_CARD_INSTANCE;
        if (mUserCard != null) {
            card.setCardTitle(mUserCard.getTitle());
            // mExpDate is taken from the stored card here, so it is sent even when the expiry
            // inputs are hidden.
            mExpDate = mUserCard.getExpDate();
            String formattedExpDate = Utils.getFormattedExpDate(mUserCard.getExpDate());
            mExpiredDateLabel.setText(getString(R.string.user_card_exp_date, formattedExpDate));
            showExpiredError(mUserCard);
        }
    }

    private void showExpiredError(UserCard card) {
        if (isExpDatePassed(card.getExpDate()))
            mExpiredDateError.setVisibility(View.VISIBLE);
        else
            mExpiredDateError.setVisibility(View.GONE);
    }

    /**
     * Compares against the current Persian-calendar year and month. A later expiry year is not
     * passed, and an earlier one is passed. In the same year, only a current month greater than
     * the card's month counts as passed, so a card expiring this month is still valid.
     */
    private boolean isExpDatePassed(String cardExpDate) {
        int currentYear = (new PersianCalendar()).getPersianYear();
        int cardExpYear = Utils.getExpDateYear(cardExpDate);
        if (currentYear < cardExpYear)
            return false;
        else if (currentYear == cardExpYear) {
            int currentMonth = (new PersianCalendar()).getPersianMonth();
            int cardExpMonth = Integer.parseInt(Utils.getExpDateMonth(cardExpDate));
            return currentMonth > cardExpMonth;
        } else
            return true;
    }

    private void setupImeOptions() {
        // DONE is set only on the last visible input (PIN alone, or CVV2 when expiry is hidden);
        // when expiry is shown, the layout's own IME options apply.
        if (!mNeedExpDate) {
            if (!mNeedCvv2)
                mInputPin.getInnerEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            else
                mInputCvv2.getInnerEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    @Override
    public boolean onEditorAction(TextInput textInput, int actionId, KeyEvent event) {

        // Each action moves focus to the next visible input, or submits when the current input is
        // the last one. For example, with CVV2 hidden and expiry shown, the PIN input jumps to the
        // month.
        if (textInput == mInputPin) {
            if (mNeedCvv2)
                mInputCvv2.getInnerEditText().requestFocusFromTouch();
            else if (mNeedExpDate)
                mInputMonth.getInnerEditText().requestFocusFromTouch();
            else
                onPositiveButtonClicked();
            return true;
        } else if (textInput == mInputCvv2) {
            if (mNeedExpDate)
                mInputMonth.getInnerEditText().requestFocusFromTouch();
            else
                onPositiveButtonClicked();
            return true;
        } else if (textInput == mInputMonth) {
            // The month input advances only on IME_ACTION_NEXT; any other action falls through and
            // returns false.
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                mInputYear.getInnerEditText().requestFocusFromTouch();
                return true;
            }
        } else if (textInput == mInputYear && actionId == EditorInfo.IME_ACTION_DONE) {
            onPositiveButtonClicked();
            return true;
        }
        return false;
    }

    @Override
    public void onPositiveButtonClicked() {
        // The single & evaluates both the PIN and CVV2 checks so both can show their errors at
        // once; the expiry check runs only if both pass.
        boolean isValidInput = isSecondPassValid() & isCvv2Valid() && isExpDateValid();

        if (isValidInput) {
            onLoadingStarted();
            createRequest();
        }
    }

    protected AuthenticationReceiver getAuthenticationReceiver() {
        // The stack is searched for a controller implementing AuthenticationReceiver, and onReady
        // uses whatever it returns.
        return getStackController().findCardController(AuthenticationReceiver.class);
    }

    @Override
    public void onSecondaryButtonClicked() {
        getStackController().moveBackward();
    }

    private boolean isSecondPassValid() {
        String pass = mInputPin.getText().toString().trim();

        // After trimming, the password must be 5 to 12 characters; empty input and out-of-range
        // lengths get different error messages.
        if (pass.length() > 0) {
            if (pass.length() < 5 || pass.length() > 12) {
                mInputPin.setError(R.string.error_auth_invalid_second_pass, false);
                return false;
            }
        } else {
            mInputPin.setError(R.string.error_auth_empty_second_pass, false);
            return false;
        }

        mSecondPassword = pass;
        return true;
    }

    private boolean isCvv2Valid() {

        // Reads the flag from the variables, not from mNeedCvv2; when CVV2 is not needed, mCvv2
        // keeps any earlier value.
        boolean needCvv2 = getVariables().get("need_cvv2");
        if (!needCvv2)
            return true;

        String cvv2 = mInputCvv2.getText().toString().trim();

        if (cvv2.length() > 0) {
            // Valid lengths are 3 or 4 characters; anything else, or empty input, sets an error
            // and returns false.
            if (cvv2.length() < 3 || cvv2.length() > 4) {
                mInputCvv2.setError(R.string.error_auth_invalid_cvv2, false);
                return false;
            }
        } else {
            mInputCvv2.setError(R.string.error_auth_empty_cvv2, false);
            return false;
        }

        mCvv2 = cvv2;
        return true;
    }

    private boolean isExpDateValid() {

        boolean needExpDate = getVariables().get("need_exp");
        if (!needExpDate)
            return true;

        String month = mInputMonth.getText().toString().trim();
        String year = mInputYear.getText().toString().trim();

        // The month must be exactly two digits from 01 to 12; "7" fails on length and "13" fails
        // on range.
        if (month.length() == 2) {
            int m = Integer.parseInt(month);
            if (m < 1 || m > 12)  {
                mInputMonth.setError(R.string.error_auth_invalid_exp_date, false);
                return false;
            } else {
                mInputMonth.removeError();
                mInputMonth.requestFocusFromTouch();
            }
        } else {
            mInputMonth.setError(R.string.error_auth_invalid_exp_date, false);
            return false;
        }

        // The year only needs at least two characters; no upper bound or range check is applied.
        if (year.length() < 2) {
            mInputYear.setError(R.string.error_auth_invalid_exp_date_year, false);
            return false;
        } else {
            mInputYear.removeError();
            mInputYear.requestFocusFromTouch();
        }

        // Concatenated as month then year; for example, "07" and "05" give "0705".
        mExpDate = month + year;
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        saveVariables();
    }

    private void saveVariables() {
        // A fresh manager is built on each pause, and its keys match those written by
        // setVariables. The casts unbox the stored values, so each key must have been set.
        previousVariables = new VariableManager();
        previousVariables.set("operation_title", (int) getVariables().get("operation_title"));
        previousVariables.set("card_title", (String) getVariables().get("card_title"));
        previousVariables.set("button_text_resId", (int) getVariables().get("button_text_resId"));
        previousVariables.set("usercard", (UserCard) getVariables().get("usercard"));
        previousVariables.set("need_cvv2", (boolean) getVariables().get("need_cvv2"));
        previousVariables.set("need_exp", (boolean) getVariables().get("need_exp"));
        previousVariables.set("card_unique_id", (String) getVariables().get("card_unique_id"));
        previousVariables.set("transaction_amount", (long) getVariables().get("transaction_amount"));
        previousVariables.set("request_unique_id", (String) getVariables().get("request_unique_id"));
        previousVariables.set("mobile_number", (String) getVariables().get("mobile_number"));
        previousVariables.set("otp_bill_type", (String) getVariables().get("otp_bill_type"));
    }

    private void onSendDynamicPassClick() {
        if (!isDynamicPassSent) {
            isDynamicPassSent = true;
            mSendDynamicPassButton.setEnabled(false);
            // 120 seconds in milliseconds. Each tick subtracts 1000, so the first tick shows 119
            // and the 120th tick reaches 0 and re-enables the button.
            remainedTimeForSendDynamicPass = 1000 * 120;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so view updates are posted to the
                    // main looper.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        remainedTimeForSendDynamicPass = remainedTimeForSendDynamicPass - 1000;
                        // The remaining whole seconds, followed by a fixed suffix.
                        String textEn = String.valueOf(remainedTimeForSendDynamicPass / 1000) + " ثانیه ";
                        mSendDynamicPassButton.setText(textEn);
                        if (remainedTimeForSendDynamicPass <= 0) {
                            // The getContext check skips the text and enable steps when the
                            // context is gone; the flag and timer are cleared either way.
                            if (getContext() != null) {
                                mSendDynamicPassButton.setText(getContext().getString(R.string.repeat_dynamic_pass));
                                mSendDynamicPassButton.setEnabled(true);
                            }
                            isDynamicPassSent = false;
                            timer.cancel();
                            timer.purge();
                        }
                    });
                }
            };
            long transactionAmount = getVariables().get("transaction_amount");
            // A zero amount is sent as null, so callers pass 0 for operations without an amount.
            DynamicPassDto dynamicPassDto = new DynamicPassDto(transactionAmount == 0 ? null : transactionAmount,
                    getVariables().get("card_unique_id"),
                    dynamicPassTransactionType,
                    getVariables().get("request_unique_id"),
                    getVariables().get("mobile_number"),
                    getVariables().get("otp_bill_type")
            );
            // Delay 0 makes the first tick run immediately, then once per second.
            timer.scheduleAtFixedRate(timerTask, 0, 1000);
            ApiManager.get(getContext()).sendDynamicPass(dynamicPassDto, new Callback<RestResponse<DynamicPassResponse>>() {
                @Override
                public void onResponse(Call<RestResponse<DynamicPassResponse>> call, Response<RestResponse<DynamicPassResponse>> response) {
                    // A null body shows nothing. A body without content shows the body's message,
                    // and content with sent false shows the server message or a default.
                    if (response.body() != null) {
                        if (response.body().getContent() != null) {
                            DynamicPassResponse dynamicPassResponse = response.body().getContent();
                            if (dynamicPassResponse.getSent()) {
                                ENSnack.showSuccess(getView(), R.string.dynamic_pass_sent_success_message);
                            } else {
                                String errorMassege = dynamicPassResponse.getMessage() != null ? dynamicPassResponse.getMessage()
                                        : AuthenticationCard.this.getString(R.string.dynamic_pass_sent_faild_message);
                                ENSnack.showFailure(getView(), errorMassege, false);
                            }
                        } else {
                            ENSnack.showFailure(getView(), response.body().getMessage(), false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<RestResponse<DynamicPassResponse>> call, Throwable t) {
                    // Network or conversion failures show a fixed failure message.
                    ENSnack.showFailure(getView(), R.string.dynamic_pass_sent_faild_message, false);
                }
            });
        }
    }


    /**
     * Writes every key that onResume, the validators, saveVariables and onSendDynamicPassClick
     * read. The transaction type goes into the static field instead of the manager.
     */
    static void setVariables(VariableManager variableManager, String cardTitle, int operationTitle,
                              int positiveButtonResId, UserCard userCard, boolean needCVV2, boolean needExp,
                              String uniqueId, DynamicPassTransactionType dynamicPassTransactionType, long amount, String requestUniqueId,
                             String mobile,String otpBillType) {
        variableManager.set("operation_title", operationTitle);
        variableManager.set("card_title", cardTitle);
        variableManager.set("button_text_resId", positiveButtonResId);
        variableManager.set("usercard", userCard);
        variableManager.set("need_cvv2", needCVV2);
        variableManager.set("need_exp", needExp);
        variableManager.set("card_unique_id", uniqueId);
        variableManager.set("transaction_amount", amount);
        variableManager.set("request_unique_id",requestUniqueId);
        variableManager.set("mobile_number",mobile);
        variableManager.set("otp_bill_type",otpBillType);
        AuthenticationCard.dynamicPassTransactionType = dynamicPassTransactionType;
    }

    @Override
    public void onLoadingStarted() {
        super.onLoadingStarted();
        // Inputs stay disabled until onLoadingFinished, which the result callback triggers.
        mInputPin.setEnabled(false);
        mInputCvv2.setEnabled(false);
        mInputMonth.setEnabled(false);
        mInputYear.setEnabled(false);
    }

    @Override
    public void onLoadingFinished(boolean result) {
        super.onLoadingFinished(result);
        mInputPin.setEnabled(true);
        mInputCvv2.setEnabled(true);
        mInputMonth.setEnabled(true);
        mInputYear.setEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 222 comes from onPermissionNeeded; the request is retried whatever the
        // grant results are.
        if (requestCode == 222)
            createRequest();

    }

    @Override
    public void onReady(TransactionRequest request) {
        // The cast assumes the creator produced a TransactionWithAuthenticationRequest.
        getAuthenticationReceiver().onAuthenticate((TransactionWithAuthenticationRequest) request,
                mAuthenticateResultCallback);
    }

    @Override
    public void onPermissionNeeded(String[] permissions) {
        // Uses code 222 so that onRequestPermissionsResult retries createRequest.
        requestPermissions(permissions, 222);
    }

    private void createRequest() {
        // Uses whatever the validators, setExpDateLabels or onActivityResult last stored in these
        // fields.
        AuthenticationParams authenticationParams = new AuthenticationParams(mSecondPassword, mCvv2, mExpDate);
        // The listener is set again before each call, so this card receives onReady or
        // onPermissionNeeded.
        transactionRequestCreator.setOnRequestReadyListener(this);
        transactionRequestCreator.createRequest(authenticationParams, getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only code 333 from updateExpDate with an OK result that carries the edited card.
        if (requestCode == 333 && resultCode == Activity.RESULT_OK && data.hasExtra("extra_result")) {
            mUserCard = data.getParcelableExtra("extra_result");
            mExpDate = mUserCard.getExpDate();
            showExpiredError(mUserCard);
            String formattedExpDate = Utils.getFormattedExpDate(mUserCard.getExpDate());
            mExpiredDateLabel.setText(getString(R.string.user_card_exp_date, formattedExpDate));
            // Inside BlockUserCardActivity, the edited card is also set as that activity's result.
            if(getActivity() instanceof BlockUserCardActivity){
                Intent resultIntent = getActivity().getIntent();
                resultIntent.putExtra("extra_result",mUserCard);
                getActivity().setResult(Activity.RESULT_OK,resultIntent);
            }
        }
    }

    /**
     * Stores the variables, then shows this card; onResume reads them from the same manager.
     */
    public static void switchTo(StackController stackController,
                                VariableManager variableManager, String cardTitle, int operationTitle,
                                int positiveButtonResId, UserCard userCard,
                                boolean needCvv2, boolean needExp, String transactionUniqueId,
                                DynamicPassTransactionType dynamicPassTransactionType, long amount, String requestUniqueId,
                                String mobile, String otpBillType) {
        setVariables(variableManager, cardTitle, operationTitle, positiveButtonResId, userCard, needCvv2, needExp,
                transactionUniqueId, dynamicPassTransactionType, amount, requestUniqueId, mobile, otpBillType);
        stackController.switchToCard(AuthenticationCard.class);
    }

    /**
     * Receives the outcome of an authentication attempt; this card uses it to leave the loading
     * state.
     */
    public interface AuthenticationResultReceiver {
        void onAuthenticationResult(boolean isSuccess);
    }

    /**
     * Implemented by a card in the stack that performs the authenticated transaction and reports
     * back through the callback.
     */
    public interface AuthenticationReceiver {
        void onAuthenticate(TransactionWithAuthenticationRequest transactionRequest,
                            AuthenticationResultReceiver callback);
    }
}
