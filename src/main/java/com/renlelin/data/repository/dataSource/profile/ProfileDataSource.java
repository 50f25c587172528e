/*
 * Contract for the raw profile calls: fetching a profile form by id, submitting a filled form, and
 * updating a profile, each working on entity types and returning an Observable.
 */
package com.renlelin.data.repository.dataSource.profile;

import com.renlelin.data.entity.profile.ProfileFormResponseEntity;
import com.renlelin.data.entity.profile.UpdateProfileRequestEntity;
import com.renlelin.data.entity.profile.submitForm.SubmitFormResponseEntity;
import com.renlelin.data.entity.profile.submitForm.SubmitProfileFormRequestEntity;

import io.reactivex.Observable;

public interface ProfileDataSource {

    Observable<ProfileFormResponseEntity> getProfileForms(String id);

    Observable<SubmitFormResponseEntity> submitProfileForm(SubmitProfileFormRequestEntity request);

    Observable<Object> updateProfile(UpdateProfileRequestEntity updateProfileRequestEntity);
}
