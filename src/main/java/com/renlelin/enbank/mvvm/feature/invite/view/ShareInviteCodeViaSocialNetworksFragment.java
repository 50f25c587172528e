/*
 * Shows the user's invite code from the cached profile summary and shares a text built from the
 * argument message and that code through Utils.shareAsText. getInstance stores the message as an
 * argument, and onCreate injects the view model factory before reading the argument back. initUi
 * styles the boxes, wires the share button and starts observing the profile summary. setInviteCode
 * writes the code into the inviteCode field, and shareCode reads it from there, so sharing depends
 * on a summary having arrived first.
 */
package com.renlelin.enbank.mvvm.feature.invite.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.ProfileViewModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class ShareInviteCodeViaSocialNetworksFragment extends Fragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private ViewGroup inviteCodeBox;
    private AppCompatTextView textInviteCode;
    private AppCompatTextView textUserInviteCode;
    private String message;
    /**
     * Null until the first successful summary; after that it is never null, though it can be
     * empty.
     */
    private String inviteCode;
    private ProfileViewModel profileViewModel;

    public static ShareInviteCodeViaSocialNetworksFragment getInstance(String message) {
        ShareInviteCodeViaSocialNetworksFragment fragment = new ShareInviteCodeViaSocialNetworksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_message", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first because the view model lookup below needs the injected factory.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
        if (getArguments() != null) {
            message = getArguments().getString("key_message");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_share_invite_code_via_social_networks, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);
    }

    private void initUi(View view) {
        inviteCodeBox = view.findViewById(R.id.box_invite_code);
        textInviteCode = view.findViewById(R.id.txt_invite_code_value);

        ViewGroup layoutDescription = view.findViewById(R.id.layout_box_description);
        ViewGroup box = layoutDescription.findViewById(R.id.container);
        box.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimary),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimaryDark),
                getContext().getResources().getDimensionPixelSize(R.dimen.margin_big)
        ));

        AppCompatTextView textMessage = layoutDescription.findViewById(R.id.text_description);
        textUserInviteCode = layoutDescription.findViewById(R.id.txt_invite_code);
        LoadingButton button = view.findViewById(R.id.btn_share);
        button.setButtonIcon(R.drawable.ic_send, DrawableDirection.DRAWABLE_RIGHT);

        inviteCodeBox.setBackground(new RoundBackground(getContext(),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimary),
                ThemeUtil.getAttributeColor(getContext(), R.attr.colorPrimaryDark),
                getResources().getDimensionPixelSize(R.dimen.margin_big)
        ));

        textMessage.setText(message);

        button.setOnClickListener(v -> shareCode());

        getInvitationCode();
    }

    /**
     * Asks for the profile summary cache first and observes it for the view's lifetime, skipping
     * the call when the returned LiveData already has an active observer.
     */
    private void getInvitationCode() {
        LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> profileSummaryLiveData = profileViewModel.getProfileSummary(CacheStrategy.CACHE_FIRST);
        if (!profileSummaryLiveData.hasActiveObservers()) {
            profileSummaryLiveData.observe(
                    getViewLifecycleOwner(),
                    this::setInviteCode
            );
        }
    }

    /**
     * Ignores loading, error and empty emissions. Otherwise it writes the greeting and the bare
     * code into their two text views, using an empty string when the code is missing.
     */
    private void setInviteCode(MutableViewModelModel<ProfileSummaryPresentationModel> modelViewModelModel) {
        if (modelViewModelModel.isLoading()) {
            return;
        }
        if (modelViewModelModel.getThrowable() != null) {
            return;
        }
        if (modelViewModelModel.getData() == null) {
            return;
        }
        ProfileSummaryPresentationModel profileSummaryPresentationModel = modelViewModelModel.getData();
        inviteCode = "";
        if (profileSummaryPresentationModel != null && !TextUtils.isEmpty(profileSummaryPresentationModel.getInvitationCode())) {
            inviteCode = profileSummaryPresentationModel.getInvitationCode();
        }
        textUserInviteCode.setText(getResources().getString(R.string.hello_my_invitation_code_is, inviteCode));
        textInviteCode.setText(inviteCode);
    }

    /**
     * Does nothing before a summary has set inviteCode, but after that it shares even an empty
     * code. The text is the message, a blank line, then the formatted code line; for example, a
     * message of "Join us" gives "Join us\n\n" followed by the invitation_code_is text.
     */
    private void shareCode() {
        if (inviteCode == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        sb.append("\n\n");
        sb.append(getResources().getString(R.string.invitation_code_is, inviteCode));
        Utils.shareAsText(getContext(), sb.toString());
    }


}
