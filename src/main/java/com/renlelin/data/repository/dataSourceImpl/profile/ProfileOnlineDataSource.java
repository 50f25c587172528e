/*
 * Forwards profile operations to the server through the ProfileRetrofitService in the inherited
 * service field, which is set up by passing the authorization manager and that interface class to
 * AbstractService. Each method passes its argument straight through and returns the service's
 * Observable unchanged. Threading, error handling and any order between fetching a form and
 * submitting it are left to callers.
 */
package com.renlelin.data.repository.dataSourceImpl.profile;

import com.renlelin.data.entity.profile.ProfileFormResponseEntity;
import com.renlelin.data.entity.profile.UpdateProfileRequestEntity;
import com.renlelin.data.entity.profile.submitForm.SubmitFormResponseEntity;
import com.renlelin.data.entity.profile.submitForm.SubmitProfileFormRequestEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.ProfileRetrofitService;
import com.renlelin.data.repository.dataSource.profile.ProfileDataSource;

import io.reactivex.Observable;

public class ProfileOnlineDataSource extends AbstractService<ProfileRetrofitService>
    implements ProfileDataSource {

  public ProfileOnlineDataSource(AuthorizationManager authorizationManager) {
    super(authorizationManager, ProfileRetrofitService.class);
  }

  @Override
  public Observable<Object> updateProfile(UpdateProfileRequestEntity updateProfileRequestEntity) {
    return service.updateProfile(updateProfileRequestEntity);
  }

  @Override
  public Observable<ProfileFormResponseEntity> getProfileForms(String formType) {
    return service.getProfileForms(formType);
  }

  @Override
  public Observable<SubmitFormResponseEntity> submitProfileForm(
      SubmitProfileFormRequestEntity formEntity) {
    // Named submitProfileForm here but calls the service's submitForm method, with the request
    // entity as given.
    return service.submitForm(formEntity);
  }
}
