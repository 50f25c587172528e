/*
 * Exposes form operations to the UI as LiveData: loading a form by id, submitting its results,
 * checking whether a survey should be shown and saving a displayed survey. Each method forwards to
 * one of four injected observable helpers and returns the LiveData that helper gives back. The
 * view model keeps no other state. When the ViewModel is cleared, all four helpers get clear
 * called so that their work is tied to this ViewModel's lifetime.
 */
package com.renlelin.enbank.mvvm.feature.common.form.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.feature.common.form.model.FormPresentation;
import com.renlelin.enbank.mvvm.feature.common.form.model.survey.DisplayedSurveyPresentationModel;

import java.util.List;

import javax.inject.Inject;

public class FormViewModel extends ViewModel {

    private final GetFormObservable getFormObservable;
    private final SubmitFormObservable submitFormObservable;
    private final CheckShouldDisplaySurveyObservable checkShouldDisplaySurveyObservable;
    private final SaveDisplayedSurveyObservable saveDisplayedSurveyObservable;

    @Inject
    public FormViewModel(GetFormObservable getFormObservable,
                         SubmitFormObservable submitFormObservable,
                         CheckShouldDisplaySurveyObservable checkShouldDisplaySurveyObservable,
                         SaveDisplayedSurveyObservable saveDisplayedSurveyObservable) {
        this.getFormObservable = getFormObservable;
        this.submitFormObservable = submitFormObservable;
        this.checkShouldDisplaySurveyObservable = checkShouldDisplaySurveyObservable;
        this.saveDisplayedSurveyObservable = saveDisplayedSurveyObservable;
    }

    public LiveData<MutableViewModelModel<FormPresentation>> getForm(String formId) {
        return getFormObservable.getForm(formId);
    }

    public LiveData<MutableViewModelModel<Boolean>> submitForm(String formId, List<PresentationModel> result) {
        // Passes the form id and the caller's list of PresentationModel results through unchanged.
        return submitFormObservable.submitForm(formId, result);
    }

    public LiveData<MutableViewModelModel<Boolean>> checkShouldDisplaySurvey(String formId) {
        return checkShouldDisplaySurveyObservable.checkShouldDisplaySurvey(formId);
    }

    public LiveData<MutableViewModelModel<Boolean>> saveDisplayedSurvey(DisplayedSurveyPresentationModel displayedSurvey) {
        return saveDisplayedSurveyObservable.saveDisplayedSurvey(displayedSurvey);
    }


    @Override
    protected void onCleared() {
        // onCleared runs once, when the ViewModel's owner is finished for good and not on
        // configuration changes, so each helper is cleared once per ViewModel.
        super.onCleared();

        getFormObservable.clear();
        submitFormObservable.clear();
        checkShouldDisplaySurveyObservable.clear();
        saveDisplayedSurveyObservable.clear();
    }
}
