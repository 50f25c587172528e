/*
 * Turns a form's item list into key/value answers and submits them with the form id. The LiveData
 * shows loading, then true or the error. Like GetFormObservable, each call replaces the LiveData
 * field that the callbacks write to, so overlapping calls report into the newest one.
 */
package com.renlelin.enbank.mvvm.feature.common.form.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.profile.SubmitProfileFormUseCase;
import com.renlelin.domain.model.profile.submitForm.ProfileFormKeyValuePair;
import com.renlelin.domain.model.profile.submitForm.SubmitFormResponse;
import com.renlelin.domain.model.profile.submitForm.SubmitProfileFormRequest;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Sends the answers of a form: every field of the list, section headers skipped.
 */
public class SubmitFormObservable {

    private final SubmitProfileFormUseCase useCase;
    private final AppLogger logger;
    private MutableLiveData<MutableViewModelModel<Boolean>> liveData;

    @Inject
    public SubmitFormObservable(SubmitProfileFormUseCase useCase, AppLogger logger) {
        this.useCase = useCase;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<Boolean>> submitForm(String formId, List<PresentationModel> items) {
        List<ProfileFormKeyValuePair> answers = new ArrayList<>();
        // Every ProfileFieldPresentation becomes an answer in list order, including non-editable
        // fields and empty values. For example, header, field a, header, field b gives two
        // answers, a then b.
        for (PresentationModel item : items) {
            if (item instanceof ProfileFieldPresentation) {
                ProfileFieldPresentation field = (ProfileFieldPresentation) item;
                answers.add(new ProfileFormKeyValuePair(field.getKey(), field.getValue()));
            }
        }
        liveData = new MutableLiveData<>();
        liveData.setValue(new MutableViewModelModel<>(true, null, null));
        useCase.execute(new BaseObserver<SubmitFormResponse>(logger) {
            @Override
            public void onNext(SubmitFormResponse response) {
                super.onNext(response);
                // The response content is ignored; any onNext counts as success.
                liveData.setValue(new MutableViewModelModel<>(false, true, null));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                liveData.setValue(new MutableViewModelModel<>(false, null, e));
            }
        }, new SubmitProfileFormRequest(formId, answers));
        return liveData;
    }

    /**
     * Disposes the pending submission; call it when the owner is cleared.
     */
    public void clear() {
        useCase.dispose();
    }
}
