/*
 * Shows a card that asks for an invitation code, checks it with the injected use case, and then
 * leaves for the next screen. The user can also skip the check. onCreate injects the dependencies
 * before the view is set up. A non-empty code goes through callValidateCode, whose observer ends
 * the loading state either way. Leaving the card, whether after success or a skip, goes through
 * showLoginActivity.
 */
package com.renlelin.enbank.mvvm.feature.login;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.user.invitationCode.ValidateInvitationCodeUseCase;
import com.renlelin.domain.model.user.invitationCode.ValidateInvitationCodeRequest;
import com.renlelin.enbank.Coordinator;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.card.CardController;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.group.Card;
import com.renlelin.enbank.view.input.TextInput;

import javax.inject.Inject;

public class EnterInvitationCodeCard extends CardController {


    @Inject
    ValidateInvitationCodeUseCase validateInvitationCodeUseCase;
    @Inject
    AppLogger logger;

    private TextInput codeInput;


    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent().inject(this);
        initView(getCard());
    }

    private void initView(Card card) {
        initCard(card);

        // The lookup comes after initCard because fill_code_input belongs to the layout passed to
        // setContent there.
        codeInput = card.findViewById(R.id.fill_code_input);
        codeInput.setSingleLine(true);
    }

    private void initCard(Card card) {
        card.setTitle(R.string.title_fill_invitation_code);
        card.setDescription(R.string.msg_fill_invitation_code);
        card.setContent(R.layout.card_fill_invitation_code_content);
        card.setPositiveButton(R.string.next);
        card.setNeutralButton(R.string.skip_invitation_code);
        card.removeHelpButton();
    }

    @Override
    public boolean canGoBack() {
        // Back navigation is refused, so the card can only be left through the positive or the
        // neutral button.
        return false;
    }

    @Override
    public void onPositiveButtonClicked() {
        super.onPositiveButtonClicked();

        // Trimming first means input of only spaces counts as empty and shows the error without
        // any request.
        String code = codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            codeInput.setError(getContext().getString(R.string.error_empty_invitation_code), true);
            return;
        }

        // Clears an earlier empty-code error, then sends the code through Utils.toEnglishNumber
        // before validation.
        codeInput.removeError();
        callValidateCode(Utils.toEnglishNumber(code));
    }

    private void callValidateCode(String invitationCode) {
        // Loading starts before execute, and each observer branch ends it: true on completion,
        // false on error.
        onLoadingStarted();
        BaseCompletableObserver observer = new BaseCompletableObserver(logger) {
            @Override
            public void onComplete() {

                super.onComplete();
                onLoadingFinished(true);
                ENSnack.showSuccess(getView(), getContext().getString(R.string.msg_success_invitation_code));
                // Navigation happens only on completion; an error leaves the user on this card to
                // try again.
                showLoginActivity();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                onLoadingFinished(false);
                // The failure snack shows the Throwable's own message text.
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        };
        validateInvitationCodeUseCase.execute(observer, new ValidateInvitationCodeRequest(invitationCode));
    }


    @Override
    public void onNeutralButtonClicked() {
        // The keyboard is hidden before leaving, since the skip path does not go through
        // validation.
        Utils.hideSoftInputKeyBoard(getActivity(), codeInput);
        showLoginActivity();
    }

    private void showLoginActivity() {
        startActivity(Coordinator.getNextIntent(getContext(), false));
        // Finishing the activity that owns the card stack removes it from the back stack, so Back
        // from the next screen does not return here.
        getStackController().getActivity().finish();
    }
}
