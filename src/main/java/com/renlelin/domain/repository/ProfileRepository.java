/*
 * Declares the profile operations as RxJava Observables: updating the profile, fetching a form by
 * its id, and submitting answers to a form.
 */
package com.renlelin.domain.repository;

import com.renlelin.domain.model.profile.ProfileFormResponse;
import com.renlelin.domain.model.profile.UpdateProfileRequest;
import com.renlelin.domain.model.profile.submitForm.SubmitFormResponse;
import com.renlelin.domain.model.profile.submitForm.SubmitProfileFormRequest;

import io.reactivex.Observable;

public interface ProfileRepository {
    /**
     * Typed Object, so only completion or error carries meaning.
     */
    Observable<Object> updateProfile(UpdateProfileRequest updateProfileRequest);

    Observable<ProfileFormResponse> getProfileForm(String formId);

    Observable<SubmitFormResponse> submitProfileForm(SubmitProfileFormRequest submitProfileFormRequest);

}
