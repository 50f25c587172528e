/*
 * Shows a card with three password fields, checks them locally and sends a change-password request
 * through ApiManager. The card's positive button and the Done key on the last field both lead to
 * changePass. Every field is checked and marked before the decision is made, and the request goes
 * out only if none failed. Loading is shown on the card until the callback reports it has
 * finished. On success a snack is shown and biometric data is cleared, and the snack's callback
 * closes the activity if it is still open.
 */
package com.renlelin.enbank.ui.settings.changepass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.renlelin.enbank.R;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.authentication.BiometricAuthenticationManager;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;
import com.google.android.material.snackbar.Snackbar;

/**
 * Implements the TextInput editor-action listener so the keyboard's Next and Done keys step
 * through the fields.
 */
public class ChangeENPassActivity extends ToolbarActivity implements TextInput.OnEditorActionListener {

    private Card mCard;
    private TextInput mInputCurrentPass;
    private TextInput mInputNewPass;
    private TextInput mInputNewPassAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_card);
        setTitle(getString(R.string.change_en_pass));
        setRightAction(R.drawable.ic_drawer);

        mCard = findViewById(R.id.card);
        mCard.setTitle(R.string.change_en_pass);
        mCard.removeHelpButton();
        mCard.removeDescription();
        // The content layout must be set before the fields are looked up below, because they are
        // found inside the card.
        mCard.setContent(R.layout.item_change_pass);
        mCard.setPositiveButton(R.string.change_password_button);
        mCard.setOnPositiveButtonClickListener((view) -> changePass());

        mInputCurrentPass = mCard.findViewById(R.id.inputCurrentPass);
        mInputNewPass = mCard.findViewById(R.id.inputNewPass);
        mInputNewPassAgain = mCard.findViewById(R.id.inputNewPassAgain);

        mInputCurrentPass.setOnEditorActionListener(this);
        mInputNewPass.setOnEditorActionListener(this);
        mInputNewPassAgain.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextInput v, int actionId, KeyEvent event) {
        // Next on the first two fields moves focus on, and Done on the confirm field submits. Any
        // other action returns false, so it is not consumed.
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

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The right toolbar action behaves as a back button.
        onBackPressed();
    }

    // region Data Related

    public void changePass() {

        String currentPass = mInputCurrentPass.getText().toString();
        String newPass = mInputNewPass.getText().toString();
        String newPassAgain = mInputNewPassAgain.getText().toString();
        // cancelled collects failures from all three checks instead of stopping at the first, so
        // each field shows its own error in one pass.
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
            mInputNewPass.removeError();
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

        // Loading is switched on before the call and switched off only in onLoadingFinished.
        setLoading(true);
        // The new password is sent twice, once from each field. The two are equal here because the
        // match check passed.
        ApiManager.get(this).changePassword(currentPass, newPass, newPassAgain,
                new EnCallback<>(this, this, mCard).onLoadingFinished(finished -> {
                    setLoading(false);
                }).onSuccess(response -> {
                    ENSnack.showSnack(mCard, Snackbar.LENGTH_LONG, R.string.token_code_sent, () -> {
                        // The snack callback runs later, after the snack, so finish is guarded by
                        // isStillOpen.
                        if (isStillOpen()) {
                            finish();
                        }
                    });
                    // Runs right after showing the snack, not in its callback, so biometric data
                    // is cleared even if the snack's callback never finishes the activity.
                    BiometricAuthenticationManager.clear(ChangeENPassActivity.this);
                }));
    }

    /**
     * The card is disabled while loading, so a second tap cannot send another request.
     */
    private void setLoading(boolean flag) {
        mCard.setLoading(flag);
        mCard.setEnabled(!flag);
    }

    // endregion
}
