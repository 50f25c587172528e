/*
 * Shows the invite-code screen in one of three states and lets a user who may still be invited
 * submit a code. When the view is built it reads the User singleton. If the user can no longer be
 * invited, it shows the registered code, or a dash with an explanatory text when no code is
 * stored; otherwise it shows the entry form. Submitting trims the input, rejects empty text and
 * sends the code through the injected validation use case. On success the User is updated and the
 * screen switches to the registered-code state.
 */
package com.renlelin.enbank.mvvm.screens.inviteFriends;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.renlelin.domain.interactor.base.BaseCompeletableObserver;
import com.renlelin.domain.interactor.user.invitationCode.ValidateInvitationCodeUseCase;
import com.renlelin.domain.model.user.invitationCode.ValidateInvitationCodeRequest;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.user.User;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.input.TextInput;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class EnterInviteCodeFragment extends Fragment {


    private ViewGroup inviteCodeBox;
    private ViewGroup enterCodeContainer;
    private TextInput inputCode;
    private LoadingButton buttonSubmit;
    private ViewGroup registeredCodeContainer;
    private AppCompatTextView textRegisteredCode;
    private AppCompatTextView descriptionEnteredCode;

    /**
     * Package-private so EnterInviteCodeFragment_MembersInjector, in the same package, can assign
     * it directly; the injection call in onCreate fills it.
     */
    @Inject
    ValidateInvitationCodeUseCase validateInvitationCodeUseCase;

    public static EnterInviteCodeFragment getInstance() {
        return new EnterInviteCodeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here so validateInvitationCodeUseCase is set before any submit click can
        // reach callValidateCode.
        AndroidSupportInjection.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enter_invite_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);
    }

    private void initUi(View view) {
        inviteCodeBox = view.findViewById(R.id.invite_code_box);
        enterCodeContainer = view.findViewById(R.id.enter_code_container);
        inputCode = view.findViewById(R.id.input_code);
        buttonSubmit = view.findViewById(R.id.button_submit);
        registeredCodeContainer = view.findViewById(R.id.registered_code_container);
        textRegisteredCode = view.findViewById(R.id.text_registered_code);
        descriptionEnteredCode = view.findViewById(R.id.text_description_entered_code);
        inviteCodeBox.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorSurface),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimary),
                getResources().getDimensionPixelSize(R.dimen.corner_radius_large)));

        // Picks the initial state: canNotBeInvited true with code "1234" shows that code; true
        // with null or "" shows the dash state; false shows the entry form whatever code is
        // stored.
        User user = User.getInstance(getContext());
        String registeredCode = user.getRegisteredInvitationCode();
        if (user.getCanNotBeInvited()) {
            if (invitationCodeAvailable(registeredCode)) {
                showRegisteredCodeContainer(registeredCode);
            } else {
                showRegisteredCodeTimeout();
            }
        } else {
            showEnterCodeContainer();
        }


        buttonSubmit.setOnClickListener(view1 -> verifyCode());

    }

    private void verifyCode() {

        // Surrounding whitespace is dropped, so input of only spaces counts as empty and shows the
        // error instead of calling the server.
        String code = inputCode.getText().toString().trim();
        if (code.isEmpty()) {
            inputCode.setError(getContext().getString(R.string.invitation_code_error), true);
        } else {
            inputCode.removeError();
            // The string passed through Utils.toEnglishNumber is what gets validated, stored in
            // the User and displayed on success.
            callValidateCode(Utils.toEnglishNumber(code));
        }
    }

    /**
     * Only null and "" count as missing; a string of spaces is treated as an available code.
     */
    private boolean invitationCodeAvailable(String registeredCode) {
        return registeredCode != null && !registeredCode.isEmpty();
    }

    private void showRegisteredCodeContainer(String registeredCode) {
        enterCodeContainer.setVisibility(View.GONE);
        registeredCodeContainer.setVisibility(View.VISIBLE);
        // Leaves the description text as the layout defines it, unlike showRegisteredCodeTimeout,
        // which replaces it.
        textRegisteredCode.setText(Utils.toPersianNumber(registeredCode));
    }

    private void showRegisteredCodeTimeout() {
        enterCodeContainer.setVisibility(View.GONE);
        registeredCodeContainer.setVisibility(View.VISIBLE);
        textRegisteredCode.setText("-");
        descriptionEnteredCode.setText(R.string.you_cannot_enter_code);
    }

    private void showEnterCodeContainer() {
        enterCodeContainer.setVisibility(View.VISIBLE);
        registeredCodeContainer.setVisibility(View.GONE);
    }


    private void callValidateCode(String code) {
        buttonSubmit.showLoading();
        validateInvitationCodeUseCase.execute(new BaseCompeletableObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                // The User is updated before the view check, so the new state is kept even if the
                // view is gone when the reply arrives, and the next initUi shows the registered
                // code.
                updateProfileSummary(code);
                // Stops once the view has been destroyed, since the view fields would still point
                // at the discarded layout.
                if (getView() == null) return;
                buttonSubmit.hideLoading();
                showRegisteredCodeContainer(code);
                ENSnack.showSuccess(getView(), getContext().getString(R.string.invitation_code_is_set));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
                buttonSubmit.hideLoading();
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }

        }, new ValidateInvitationCodeRequest(code));
    }

    /**
     * Sets the two User values that initUi checks, so reopening the screen lands in the
     * registered-code state.
     */
    private void updateProfileSummary(String code) {
        User user = User.getInstance(getContext());
        user.setCanNotBeInvited(true);
        user.setRegisteredInvitationCode(code);
    }
}
