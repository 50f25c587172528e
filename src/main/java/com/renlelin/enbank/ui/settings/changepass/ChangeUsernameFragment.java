/*
 * Fragment form for changing the username; it goes through ChangeUsernameViewModel rather than
 * calling the API directly. onViewCreated binds the views and builds the ViewModel, then
 * subscribes to its data LiveData, then wires the listeners. The button and the Done key on the
 * last input both reach changeUsername. changeUsername runs three checks on the typed text and,
 * only if all pass, turns on loading and asks the ViewModel to make the change. Results come back
 * through the observer as loading, a failure snack with the error's message, or success. On
 * success it removes the stored customer number and finishes the host activity from the snack
 * callback.
 */
package com.renlelin.enbank.ui.settings.changepass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.settings.changepass.viewModel.ChangeUsernameViewModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.input.TextInput;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class ChangeUsernameFragment extends BaseFragment implements View.OnClickListener, TextInput.OnEditorActionListener {

    private TextInput inputCurrentUsername;
    private TextInput inputNewUsername;
    private TextInput inputNewUsernameAgain;
    private LoadingButton buttonChangeUsername;
    /**
     * Built in initializeUi from the injected factory and scoped to this fragment through
     * ViewModelProvider(this).
     */
    private ChangeUsernameViewModel viewModel;

    /**
     * Assigned by the members injector during AndroidSupportInjection.inject in onCreate, so it is
     * set before initializeUi uses it.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static Fragment newInstance() {
        return new ChangeUsernameFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_username, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeUi(view);
        // Setup runs in this order so the ViewModel exists and is observed before any listener can
        // trigger a submit.
        setUpObserver();
        setUpListener();
    }

    private void initializeUi(View view) {
        inputCurrentUsername = view.findViewById(R.id.inputCurrentUsername);
        inputNewUsername = view.findViewById(R.id.inputNewUsername);
        inputNewUsernameAgain = view.findViewById(R.id.inputNewUsernameAgain);
        buttonChangeUsername = view.findViewById(R.id.buttonChangeUsername);
        inputCurrentUsername.setSingleLine(true);
        inputNewUsername.setSingleLine(true);
        inputNewUsernameAgain.setSingleLine(true);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ChangeUsernameViewModel.class);
    }

    private void setUpObserver() {
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed. A new one is added on the next onViewCreated without duplicates building up.
        viewModel.data.observe(getViewLifecycleOwner(), new Observer<MutableViewModelModel>() {
            @Override
            public void onChanged(MutableViewModelModel mutableViewModelModel) {
                // Loading is checked first, and a non-null throwable means failure. Any other
                // value is treated as success.
                if (mutableViewModelModel.isLoading()) {
                    setLoading(true);
                } else if (mutableViewModelModel.getThrowable() != null) {
                    setLoading(false);
                    ENSnack.showFailure(getView(), mutableViewModelModel.getThrowable().getMessage(), true);
                } else {
                    setLoading(false);
                    // Removes the stored customer number, which ChangePasswordFragment reads to
                    // choose its input type.
                    SharedPrefsUtils.remove(getContext(), "customerNumber");
                    ENSnack.showSnack(getView(), Snackbar.LENGTH_LONG, R.string.token_code_sent, () -> {
                        if (isStillOpen()) {
                            getActivity().finish();
                        }
                    });
                }
            }
        });
    }

    private void setUpListener() {
        inputCurrentUsername.setOnEditorActionListener(this);
        inputNewUsername.setOnEditorActionListener(this);
        inputNewUsernameAgain.setOnEditorActionListener(this);
        buttonChangeUsername.setOnClickListener(this);
    }

    @Override
    public boolean onEditorAction(TextInput input, int actionId, KeyEvent event) {
        if (input == inputCurrentUsername && actionId == EditorInfo.IME_ACTION_NEXT) {
            inputNewUsername.getInnerEditText().requestFocusFromTouch();
            return true;
        } else if (input == inputNewUsername && actionId == EditorInfo.IME_ACTION_NEXT) {
            inputNewUsernameAgain.getInnerEditText().requestFocusFromTouch();
            return true;
        } else if (input == inputNewUsernameAgain && actionId == EditorInfo.IME_ACTION_DONE) {
            changeUsername();
            return true;
        }
        return false;
    }

    private void changeUsername() {
        String currentUsername = inputCurrentUsername.getText().toString();
        String newUsername = inputNewUsername.getText().toString();
        String newUsernameAgain = inputNewUsernameAgain.getText().toString();
        // Each check sets or clears its own field's error before any decision, so all fields show
        // their state together.
        boolean validCurrentUserName = checkValidationCurrentUsername(currentUsername);
        boolean validNewUserName = checkValidationNewUsername(newUsername);
        // Receives validNewUserName so the confirmation is compared with the new name only when
        // the new name is itself valid.
        boolean validNewUserNameConfirm = checkValidationNewUsernameConfirm(validNewUserName, newUsername, newUsernameAgain);

        // Together, these two returns let the request through only when all three checks pass.
        // This first one covers a valid new name with a bad confirmation.
        if (validNewUserName && !validNewUserNameConfirm) return;
        if (!validNewUserName || !validCurrentUserName) return;

        setLoading(true);
        // The observer also switches loading when the ViewModel emits. This call makes the button
        // react at once.
        viewModel.changeUsername(currentUsername, newUsername);
    }

    /**
     * Stops at the first failure, in this order: empty, under 5 characters, any upper-case letter,
     * then Utils.isLegalUserName. For example, "Ab12" fails on length before the case check is
     * reached.
     */
    private boolean checkValidationCurrentUsername(String currentUsername) {
        if (TextUtils.isEmpty(currentUsername)) {
            inputCurrentUsername.setError(R.string.error_empty_username, false);
            return false;
        } else if (currentUsername.length() < 5) {
            inputCurrentUsername.setError(R.string.error_short_username, false);
            return false;
        } else if (Utils.hasUpperCase(currentUsername)) {
            inputCurrentUsername.setError(R.string.error_uppercase_username, false);
            return false;

        } else if (!Utils.isLegalUserName(currentUsername)) {
            inputCurrentUsername.setError(R.string.error_illegal_username, false);
            return false;
        } else {
            inputCurrentUsername.removeError();
            return true;
        }
    }

    /**
     * Uses the same order of rules as the current-username check, with messages meant for the new
     * name.
     */
    private boolean checkValidationNewUsername(String newUsername) {
        if (TextUtils.isEmpty(newUsername)) {
            inputNewUsername.setError(R.string.error_confirm_username, false);
            return false;
        } else if (newUsername.length() < 5) {
            inputNewUsername.setError(R.string.error_len_new_username, false);
            return false;
        } else if (Utils.hasUpperCase(newUsername)) {
            inputNewUsername.setError(R.string.error_uppercase_username, false);
            return false;
        } else if (!Utils.isLegalUserName(newUsername)) {
            inputNewUsername.setError(R.string.error_illegal_username, false);
            return false;
        } else {
            inputNewUsername.removeError();
            return true;
        }
    }

    /**
     * The order differs from the other checks: the match with the new name comes before the
     * upper-case check, and Utils.isLegalUserName is not called. A confirmation equal to a valid
     * new name therefore always passes.
     */
    private boolean checkValidationNewUsernameConfirm(boolean validNewUserName, String newUsername, String newUsernameAgain) {
        if (TextUtils.isEmpty(newUsernameAgain)) {
            inputNewUsernameAgain.setError(R.string.error_new_username, false);
            return false;
        } else if (newUsernameAgain.length() < 5) {
            inputNewUsernameAgain.setError(R.string.error_len_new_username, false);
            return false;
        } else if (validNewUserName && !TextUtils.equals(newUsername, newUsernameAgain)) {
            inputNewUsernameAgain.setError(R.string.error_username_again, false);
            return false;
        } else if (Utils.hasUpperCase(newUsernameAgain)) {
            inputNewUsernameAgain.setError(R.string.error_uppercase_username, false);
            return false;
        } else {
            inputNewUsernameAgain.removeError();
            return true;
        }

    }

    private void setLoading(boolean flag) {
        if (flag) {
            buttonChangeUsername.showLoading();
        } else {
            buttonChangeUsername.hideLoading();
            // Restores the submit label each time loading ends.
            buttonChangeUsername.setText(R.string.change_username_submit_button);
        }
        // The button is disabled while loading, so repeated taps cannot send a second request.
        buttonChangeUsername.setEnabled(!flag);
    }

    @Override
    public void onClick(View v) {
        // The only click listener set here is on the submit button, so every click goes to
        // changeUsername.
        changeUsername();
    }
}
