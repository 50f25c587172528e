/*
 * Keeps the injected GetAchReasonObservable for the life of this ViewModel and calls its clear
 * after the base onCleared, so that object is cleared when the owning scope ends.
 */
package com.renlelin.enbank.mvvm.feature.common.reason.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class AchReasonViewModel extends ViewModel {
    private final GetAchReasonObservable getAchReasonObservable;

    @Inject
    public AchReasonViewModel(GetAchReasonObservable getAchReasonObservable) {
        this.getAchReasonObservable = getAchReasonObservable;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        getAchReasonObservable.clear();
    }
}
