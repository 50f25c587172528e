/*
 * Fetches a form by type through the profile form use case and exposes it as LiveData that moves
 * from loading to data or error. Each getForm call creates a new LiveData and stores it in the
 * field. The callbacks read that field when they fire, so with overlapping calls every result
 * lands in the most recent LiveData. setValue throws off the main thread, so the use case must
 * deliver its callbacks there.
 */
package com.renlelin.enbank.mvvm.feature.common.form.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.profile.GetProfileFormUseCase;
import com.renlelin.domain.model.profile.ProfileForm;
import com.renlelin.domain.model.profile.ProfileFormResponse;
import com.renlelin.domain.model.profile.ProfileSection;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.common.form.model.FormPresentation;
import com.renlelin.enbank.mvvm.feature.common.form.model.FormSectionPresentation;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.ProfileFieldPresentationMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads a form by its FormType name through the profile form service.
 */
public class GetFormObservable {

    private final GetProfileFormUseCase useCase;
    private final ProfileFieldPresentationMapper fieldMapper;
    private final AppLogger logger;
    private MutableLiveData<MutableViewModelModel<FormPresentation>> liveData;

    @Inject
    public GetFormObservable(GetProfileFormUseCase useCase, ProfileFieldPresentationMapper fieldMapper, AppLogger logger) {
        this.useCase = useCase;
        this.fieldMapper = fieldMapper;
        this.logger = logger;
    }

    public MutableLiveData<MutableViewModelModel<FormPresentation>> getForm(String formType) {
        liveData = new MutableLiveData<>();
        liveData.setValue(new MutableViewModelModel<>(true, null, null));
        useCase.execute(new BaseObserver<ProfileFormResponse>(logger) {
            @Override
            public void onNext(ProfileFormResponse response) {
                super.onNext(response);
                liveData.setValue(new MutableViewModelModel<>(false, toPresentation(response.getForm()), null));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                liveData.setValue(new MutableViewModelModel<>(false, null, e));
            }
        }, formType);
        return liveData;
    }

    private FormPresentation toPresentation(ProfileForm form) {
        // A null form yields null data with no error, so observers see neither a form nor a
        // failure.
        if (form == null) return null;
        List<FormSectionPresentation> sections = new ArrayList<>();
        for (ProfileSection section : form.getProfileSections()) {
            // Each section keeps its id, title and enabled flag, and its fields go through the
            // shared field mapper.
            sections.add(new FormSectionPresentation(section.getId(), section.getTitle(), section.isEnabled(),
                    fieldMapper.toPresentationList(section.getProfileFields())));
        }
        return new FormPresentation(form.getId(), form.getTitle(), sections);
    }

    /**
     * Disposes the use case's pending work; call it when the owner is cleared.
     */
    public void clear() {
        useCase.dispose();
    }
}
