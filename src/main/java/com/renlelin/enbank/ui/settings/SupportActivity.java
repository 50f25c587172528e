/*
 * Opens the support screen and copies the signed-in user's profile into the Crisp SDK's user
 * record. onCreate injects the factory, builds a ProfileViewModel scoped to this activity,
 * inflates the support layout and starts observing the profile summary; setUserData then sets the
 * phone number and nickname once a finished, successful result arrives.
 */
package com.renlelin.enbank.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.ProfileViewModel;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;

import im.crisp.sdk.Crisp;

import javax.inject.Inject;

public class SupportActivity extends ToolbarActivity {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private ProfileViewModel profileViewModel;

    public static Intent getIntent(Context context) {
        return new Intent(context, SupportActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must run before the ViewModelProvider call below, which reads
        // viewModelFactory.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        profileViewModel =
                new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
        setTitle(R.string.menu_support);

        setContentView(R.layout.fragment_support);
        setRightAction(R.drawable.ic_back_ui_v2);
        getProfileSummary();
    }

    private void getProfileSummary() {
        LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> getUserLiveData =
                profileViewModel.getProfileSummary(CacheStrategy.CACHE_FIRST);
        // An observer is attached only when none is active, so the same callback is not registered
        // twice on this LiveData.
        if (!getUserLiveData.hasActiveObservers()) {
            getUserLiveData
                    .observe(this, this::setUserData);
        }

    }

    private void setUserData(
            MutableViewModelModel<ProfileSummaryPresentationModel> mutableViewModelModel) {
        // Loading states and failed or empty results leave the Crisp user record untouched; only a
        // result with data updates it.
        if (mutableViewModelModel.isLoading()) {
            return;
        }

        if (mutableViewModelModel.getThrowable() != null
                || mutableViewModelModel.getData() == null) {
            return;
        }

        ProfileSummaryPresentationModel model = mutableViewModelModel.getData();
        Crisp.User.setPhone(model.getPhoneNumber());
        // TextUtils.isEmpty treats null and empty alike, so a missing or empty first name falls
        // back to the phone number as the nickname.
        Crisp.User.setNickname(
                !TextUtils.isEmpty(model.getFirstName())
                        ? model.getFirstName()
                        : model.getPhoneNumber()); // set nickname
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        onBackPressed();
    }
}
