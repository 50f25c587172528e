/*
 * Shows either a form for entering an invitation code or the code already registered, and submits
 * new codes for validation. Once the view exists, it binds the widgets and then observes the
 * profile summary from the view model. The summary's canNotBeInvited flag and its registered code
 * decide which panel is visible. On submit, the input is trimmed and passed through
 * Utils.toEnglishNumber, then sent to the validation use case. On success the code is recorded in
 * the profile view model and the registered panel is shown.
 */
package com.renlelin.enbank.mvvm.feature.invite.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.interactor.base.BaseCompletableObserver;
import com.renlelin.domain.interactor.user.invitationCode.ValidateInvitationCodeUseCase;
import com.renlelin.domain.model.user.invitationCode.ValidateInvitationCodeRequest;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.ProfileViewModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;
import com.renlelin.enbank.view.input.TextInput;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class EnterInviteCodeFragment extends Fragment {

    /**
     * These three fields are filled by AndroidSupportInjection in onCreate and are null before
     * that.
     */
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject ValidateInvitationCodeUseCase validateInvitationCodeUseCase;
    @Inject AppLogger logger;

    private ProfileSummaryPresentationModel profileSummary;
    private ProfileViewModel profileViewModel;

    private LoadingButton buttonSubmit;
    private TextInput inputCode;
    private ViewGroup enterCodeContainer;

    private ViewGroup registeredCodeContainer;
    private AppCompatTextView textRegisteredCode;
    private AppCompatTextView descriptionEnteredCode;

    private ViewGroup inviteCodeBox;

    public static EnterInviteCodeFragment getInstance() {
        return new EnterInviteCodeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the view-model lookup on the next line, because that lookup
        // uses viewModelFactory.
        AndroidSupportInjection.inject(this);
        // Scoped to this fragment, so the view model survives this fragment's configuration
        // changes.
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_enter_code, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUi runs first because the summary callback started next toggles the containers that
        // initUi binds.
        initUi(view);
        getProfileSummary();
    }

    private void getProfileSummary() {

        LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> liveData = profileViewModel.getProfileSummary(CacheStrategy.CACHE_FIRST);
        // Observes only when the LiveData has no active observer, so observers don't stack up on a
        // shared instance. Tying it to the view lifecycle stops delivery once the view is
        // destroyed.
        if (!liveData.hasActiveObservers()) {
            liveData.observe(getViewLifecycleOwner(), this::onProfileSummaryResult);
        }
    }

    private void onProfileSummaryResult(MutableViewModelModel<ProfileSummaryPresentationModel> profileSummaryPresentationModel) {
        // Loading, failed and empty emissions are ignored, and the current panel stays as it is.
        if (profileSummaryPresentationModel.isLoading() || profileSummaryPresentationModel.getThrowable() != null || profileSummaryPresentationModel.getData() == null)
            return;

        profileSummary = profileSummaryPresentationModel.getData();

        String invitationCode = profileSummary.getRegisteredInvitationCode();
        Boolean canNotBeInvited = profileSummary.getCanNotBeInvited();
        // A null flag counts as false. For example, true with code "ABC" shows "ABC"; true with a
        // null or empty code shows the timeout text; false or null shows the entry form.
        if (canNotBeInvited != null && canNotBeInvited) {
            if (invitationCodeAvailable(invitationCode)) {
                showRegisteredCodeContainer(invitationCode);
            } else {
                showRegisteredCodeTimeout();
            }
        } else
            showEnterCodeContainer();
    }

    private void initUi(View view) {
        inviteCodeBox = view.findViewById(R.id.container_invite_friend_box);
        enterCodeContainer = view.findViewById(R.id.container_enter_invitation);
        inputCode = view.findViewById(R.id.input_invitation_code);
        buttonSubmit = view.findViewById(R.id.button_submit_invite_code);
        registeredCodeContainer = view.findViewById(R.id.container_invitation_registered);
        textRegisteredCode = view.findViewById(R.id.text_invitation_registered_code);
        descriptionEnteredCode = view.findViewById(R.id.text_invitation_enterd_description);

        inviteCodeBox.setBackground(
                new RoundBackground(getContext(),
                        ThemeUtil.getAttributeColor(getContext(), R.attr.card_background_color),
                        ThemeUtil.getAttributeColor(getContext(), R.attr.card_border_color),
                        getResources().getDimensionPixelSize(R.dimen.corner_radius_25)
                ));

        buttonSubmit.setOnClickListener(v -> verifyCode());
    }

    private void verifyCode() {

        // For example, the input " 12 " becomes "12". Input that is only spaces becomes empty and
        // is rejected below.
        String code = inputCode.getText().toString().trim();
        if (code.isEmpty()) {
            inputCode.setError(getContext().getString(R.string.error_invitation_code_emtpy), true);
            return;
        }
        // Clears any earlier empty-code error before the request starts.
        inputCode.removeError();

        // The converted string is both what is sent and what is shown in the registered panel on
        // success.
        callValidateCode(Utils.toEnglishNumber(code));
    }

    private boolean invitationCodeAvailable(String invitationCode) {
        return invitationCode != null && !invitationCode.isEmpty();
    }

    private void showRegisteredCodeContainer(String invitationCode) {
        enterCodeContainer.setVisibility(View.GONE);
        registeredCodeContainer.setVisibility(View.VISIBLE);
        textRegisteredCode.setText(invitationCode);
    }

    private void showRegisteredCodeTimeout() {
        enterCodeContainer.setVisibility(View.GONE);
        registeredCodeContainer.setVisibility(View.VISIBLE);
        // Shows a dash in place of the code when the user cannot be invited and no code is on
        // record.
        textRegisteredCode.setText("-");
        descriptionEnteredCode.setText(R.string.invite_friends_registered_invitation_timeouted);
    }

    private void showEnterCodeContainer() {
        enterCodeContainer.setVisibility(View.VISIBLE);
        registeredCodeContainer.setVisibility(View.GONE);
    }

    private void callValidateCode(String code) {

        // The loading state stays on until onComplete or onError hides it.
        buttonSubmit.showLoading();

        BaseCompletableObserver baseCompletableObserver = new BaseCompletableObserver(logger) {
            @Override
            public void onComplete() {
                super.onComplete();
                // This runs before the view check, so the view model is updated even if the view
                // is gone when the call finishes.
                updateProfileSummary(code);
                // Everything after this needs a live view, so a view destroyed during the call
                // stops here.
                if (getView() == null) return;
                buttonSubmit.hideLoading();
                showRegisteredCodeContainer(code);
                ENSnack.showSuccess(getView(), getContext().getString(R.string.invite_friends_validate_invitation_code_success));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
                buttonSubmit.hideLoading();
                // Shows the throwable's message as the failure text.
                ENSnack.showFailure(getView(), e.getMessage(), true);
            }
        };

        validateInvitationCodeUseCase.execute(baseCompletableObserver, new ValidateInvitationCodeRequest(code));
    }

    private void updateProfileSummary(String code) {
        profileViewModel.updateProfileInvitation(true, code);
    }


}
