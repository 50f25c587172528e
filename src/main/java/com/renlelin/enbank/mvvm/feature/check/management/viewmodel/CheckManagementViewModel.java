/*
 * Gives the check-management screen its profile summary by passing the chosen cache strategy to
 * the injected observable and returning that observable's LiveData unchanged. The view model adds
 * no state of its own beyond the observable.
 */
package com.renlelin.enbank.mvvm.feature.check.management.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.feature.profile.viewmodel.GetProfileSummaryObservable;

import javax.inject.Inject;

public class CheckManagementViewModel extends ViewModel {

    private final GetProfileSummaryObservable getProfileSummaryObservable;

    @Inject
    public CheckManagementViewModel(GetProfileSummaryObservable getProfileSummaryObservable) {
        this.getProfileSummaryObservable = getProfileSummaryObservable;
    }

    public LiveData<MutableViewModelModel<ProfileSummaryPresentationModel>> getProfileSummary(CacheStrategy strategy) {
        return getProfileSummaryObservable.getProfileSummary(strategy);
    }

    /**
     * Called once when the owning screen is finished for good, which ties the observable's clear
     * to that lifecycle instead of to view recreation.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        getProfileSummaryObservable.clear();
    }
}
