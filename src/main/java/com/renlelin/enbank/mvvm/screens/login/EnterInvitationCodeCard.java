/*
 * Runs the invitation-code step of the login card stack: the user either submits a code for server
 * validation or skips this step. Both paths end in showLoginActivity, which opens the activity
 * chosen by Coordinator and finishes the current one. onCreate fills the validation use case from
 * the application component before building the view, so the field is set by the time confirm can
 * reach callValidateCode.
 */
package com.renlelin.enbank.mvvm.screens.login;

import com.renlelin.domain.interactor.base.BaseCompeletableObserver;
import com.renlelin.domain.interactor.user.invitationCode.ValidateInvitationCodeUseCase;
import com.renlelin.domain.model.user.invitationCode.ValidateInvitationCodeRequest;
import com.renlelin.enbank.Coordinator;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import javax.inject.Inject;

public class EnterInvitationCodeCard extends CardController {

    private TextInput codeInput;
    @Inject
    ValidateInvitationCodeUseCase validateInvitationCodeUseCase;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        initView(getCard());
    }

    private void initView(Card card) {
        initCard(card);
        codeInput = card.findViewById(R.id.inputCode);
        codeInput.setSingleLine(true);
    }


    private void initCard(Card card) {
        card.setTitle(R.string.title_enter_invitation_code);
        card.setDescription(R.string.description_enter_invitation_code);
        card.setContent(R.layout.content_enter_invitation_code);
        card.setPositiveButton(R.string.confirm);
        card.setNeutralButton(R.string.skip_invitation_code);
        card.removeHelpButton();
    }

    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();
        // Trimming makes whitespace-only input count as empty, so such input is rejected below
        // without any request.
        String code = codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            codeInput.setError(getContext().getString(R.string.error_invitation_code_can_not_be_empty), true);
            return;
        }
        codeInput.removeError();
        // Persian digits typed by the user are converted to English digits before the code is
        // sent.
        callValidateCode(Utils.toEnglishNumber(code));
    }

    private void callValidateCode(String invitationCode) {
        // Loading starts before the request, and each callback below ends it, passing true only on
        // success.
        onLoadingStarted();
        BaseCompeletableObserver baseCompeletableObserver = new BaseCompeletableObserver() {
            @Override
            public void onComplete() {
                // On success the card ends loading, shows the acceptance snackbar and leaves the
                // screen. On error it stays on this card with a failure snackbar.
                super.onComplete();
                onLoadingFinished(true);
                ENSnack.showSuccess(getView(), getContext().getString(R.string.message_invitation_code_validate_accepted));
                showLoginActivity();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                onLoadingFinished(false);
                // The failure snackbar shows the throwable's own message as given.
                ENSnack.showFailure(getView(), throwable.getMessage(), true);
            }
        };
        validateInvitationCodeUseCase.execute(baseCompeletableObserver, new ValidateInvitationCodeRequest(invitationCode));
    }

    @Override
    public void onNeutralButtonClicked() {
        // Skipping hides the keyboard and moves on without validating any code.
        Utils.hideSoftInputKeyBoard(getActivity(), codeInput);
        showLoginActivity();
    }

    private void showLoginActivity() {
        startActivity(Coordinator.getNextIntent(getContext()));
        // Finishing the stack's activity after starting the next intent takes this screen off the
        // back stack.
        getStackController().getActivity().finish();
    }

    /**
     * Back navigation from this card is refused.
     */
    @Override
    public boolean canGoBack() {
        return false;
    }
}
