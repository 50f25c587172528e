/*
 * Fragment form for changing the password, with three inputs and a loading button; the button and
 * the Done key on the last input both call changePass. When the view is created, it reads the
 * stored customer number. If that number holds only digits or Persian numerals, the inputs switch
 * to numeric password entry and the description is blanked. Otherwise, text passwords are used and
 * an extra legality rule applies to the new password. changePass converts digits with
 * Utils.toEnglishNumber, checks every field and only then sends the request through ApiManager. On
 * success it shows a snack, clears biometric data and finishes the host activity if it is still
 * open.
 */
package com.renlelin.enbank.ui.settings.changepass;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.R;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.authentication.BiometricAuthenticationManager;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.TextInput;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.AndroidSupportInjection;

public class ChangePasswordFragment extends BaseFragment implements TextInput.OnEditorActionListener {

    private AppCompatTextView description;
    private TextInput mInputCurrentPass;
    private TextInput mInputNewPass;
    private TextInput mInputNewPassAgain;
    /**
     * Customer number read in onViewCreated. Its form decides both the keyboard type and whether
     * changePass applies the legality rule.
     */
    private String number = null;
    private LoadingButton buttonChangePass;

    public static Fragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens before super.onCreate, as dagger-android expects for fragments.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        description = view.findViewById(R.id.description);
        mInputCurrentPass = view.findViewById(R.id.inputCurrentPass);
        mInputNewPass = view.findViewById(R.id.inputNewPass);
        mInputNewPassAgain = view.findViewById(R.id.inputNewPassAgain);
        buttonChangePass = view.findViewById(R.id.buttonChangePass);

        // Read each time the view is created, so a changed stored number takes effect when the
        // view is rebuilt.
        number = SharedPrefsUtils.get(getContext(), "customerNumber");
        if (Utils.containsOnlyDigitsOrPersianNumbers(number)) {
            description.setText("");
            // The numeric password type brings up a number keypad and hides the entered digits.
            mInputCurrentPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mInputNewPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            mInputNewPassAgain.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else {
            // A customer number that is not all digits gets text keyboards and an explanatory
            // description.
            description.setText(R.string.description_change_pass);
            mInputCurrentPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mInputNewPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mInputNewPassAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        buttonChangePass.setOnClickListener(v -> changePass());

        mInputCurrentPass.setOnEditorActionListener(this);
        mInputNewPass.setOnEditorActionListener(this);
        mInputNewPassAgain.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextInput v, int actionId, KeyEvent event) {
        if (v == mInputCurrentPass && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputNewPass.getInnerEditText().requestFocusFromTouch();
            return true;
        } else if (v == mInputNewPass && actionId == EditorInfo.IME_ACTION_NEXT) {
            mInputNewPassAgain.getInnerEditText().requestFocusFromTouch();
            return true;
        } else if (v == mInputNewPassAgain && actionId == EditorInfo.IME_ACTION_DONE) {
            changePass();
            return true;
        }
        return false;
    }

    public void changePass() {
        // Converted with Utils.toEnglishNumber before checking and sending, so the length checks
        // and the comparison work on the converted text.
        String currentPass = Utils.toEnglishNumber(mInputCurrentPass.getText().toString());
        String newPass = Utils.toEnglishNumber(mInputNewPass.getText().toString());
        String newPassAgain = Utils.toEnglishNumber(mInputNewPassAgain.getText().toString());
        // All three fields are checked even after a failure, so each shows its error at once;
        // cancelled records whether any check failed.
        boolean cancelled = false;

        if (TextUtils.isEmpty(currentPass)) {
            mInputCurrentPass.setError(R.string.enter_current_password, false);
            cancelled = true;
        } else if (currentPass.length() < 8) {
            mInputCurrentPass.setError(R.string.error_current_password_too_short, false);
            cancelled = true;
        } else {
            mInputCurrentPass.removeError();
        }

        if (TextUtils.isEmpty(newPass)) {
            mInputNewPass.setError(R.string.enter_new_password, false);
            cancelled = true;
        } else if (newPass.length() < 8) {
            mInputNewPass.setError(R.string.error_new_password_too_short, false);
            cancelled = true;
        } else {
            // The legality rule is applied only to the new password, and only when the customer
            // number is not all digits. With a numeric customer number, any new password of 8 or
            // more characters passes this step.
            if (Utils.containsOnlyDigitsOrPersianNumbers(number)) {
                mInputNewPass.removeError();
            } else {
                if (Utils.isLegalPassword(newPass)) {
                    mInputNewPass.removeError();
                } else {
                    mInputNewPass.setError(R.string.error_password_is_illegal, false);
                    cancelled = true;
                }
            }
        }

        if (TextUtils.isEmpty(newPassAgain)) {
            mInputNewPassAgain.setError(R.string.enter_new_password_again, false);
            cancelled = true;
        } else if (newPassAgain.length() < 8) {
            mInputNewPassAgain.setError(R.string.error_new_password_too_short, false);
            cancelled = true;
        } else if (!cancelled && !TextUtils.equals(newPass, newPassAgain)) {
            mInputNewPassAgain.setError(R.string.error_password_again, false);
            cancelled = true;
        } else {
            mInputNewPassAgain.removeError();
        }

        if (cancelled) {
            return;
        }

        // The button shows loading before sending and stops only in onLoadingFinished.
        setLoading(true);
        ApiManager.get(getContext()).changePassword(currentPass, newPass, newPassAgain,
                new EnCallback<>(getContext(), this, getView()).onLoadingFinished(finished -> {
                    setLoading(false);
                }).onSuccess(response -> {
                    ENSnack.showSnack(getView(), Snackbar.LENGTH_LONG, R.string.token_code_sent, () -> {
                        if (isStillOpen()) {
                            // Finishes the host activity, not just this fragment. It is guarded by
                            // isStillOpen because the snack callback runs later.
                            getActivity().finish();
                        }
                    });
                    // Cleared right after the snack is shown rather than in its callback, so it
                    // does not depend on the snack's outcome.
                    BiometricAuthenticationManager.clear(getContext());
                }));
    }

    /**
     * The button is disabled while loading, which blocks a second submit during the request.
     */
    private void setLoading(boolean flag) {
        if (flag)
            buttonChangePass.showLoading();
        else
            buttonChangePass.hideLoading();

        buttonChangePass.setEnabled(!flag);
    }

}
