/*
 * Assigns the five @Inject fields of EditProfileActivity from Dagger Providers. The constructor
 * and create only store the providers. injectMembers takes one value from each provider and hands
 * it to a static inject method, which writes the activity's package-private field directly. This
 * takes effect when the activity calls AndroidInjection.inject at the start of onCreate, before
 * any use case is used.
 */
package com.renlelin.enbank.mvvm.screens.profile;

import com.renlelin.domain.interactor.media.UploadMediaUseCase;
import com.renlelin.domain.interactor.profile.GetProfileFormUseCase;
import com.renlelin.domain.interactor.profile.SubmitProfileFormUseCase;
import com.renlelin.domain.interactor.profile.UpdateProfileUseCase;
import com.renlelin.enbank.mvvm.mapper.profile.ProfileFormPresentationMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  /**
   * Providers are stored rather than instances, so each injectMembers call asks them again;
   * whether that returns a shared or a fresh object depends on each binding.
   */
  private Provider<UploadMediaUseCase> uploadMediaUseCaseProvider;

  private Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private Provider<GetProfileFormUseCase> getProfileFormUseCaseProvider;

  private Provider<SubmitProfileFormUseCase> submitFormUseCaseProvider;

  private Provider<ProfileFormPresentationMapper> profileFormPresentationMapperProvider;

  public EditProfileActivity_MembersInjector(
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<GetProfileFormUseCase> getProfileFormUseCaseProvider,
      Provider<SubmitProfileFormUseCase> submitFormUseCaseProvider,
      Provider<ProfileFormPresentationMapper> profileFormPresentationMapperProvider) {
    this.uploadMediaUseCaseProvider = uploadMediaUseCaseProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.getProfileFormUseCaseProvider = getProfileFormUseCaseProvider;
    this.submitFormUseCaseProvider = submitFormUseCaseProvider;
    this.profileFormPresentationMapperProvider = profileFormPresentationMapperProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<UploadMediaUseCase> uploadMediaUseCaseProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<GetProfileFormUseCase> getProfileFormUseCaseProvider,
      Provider<SubmitProfileFormUseCase> submitFormUseCaseProvider,
      Provider<ProfileFormPresentationMapper> profileFormPresentationMapperProvider) {
    return new EditProfileActivity_MembersInjector(uploadMediaUseCaseProvider,
        updateProfileUseCaseProvider, getProfileFormUseCaseProvider, submitFormUseCaseProvider,
        profileFormPresentationMapperProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // Each assignment is independent of the others, so their order has no effect.
    injectUploadMediaUseCase(instance, uploadMediaUseCaseProvider.get());
    injectUpdateProfileUseCase(instance, updateProfileUseCaseProvider.get());
    injectGetProfileFormUseCase(instance, getProfileFormUseCaseProvider.get());
    injectSubmitFormUseCase(instance, submitFormUseCaseProvider.get());
    injectProfileFormPresentationMapper(instance, profileFormPresentationMapperProvider.get());
  }

  /**
   * Static so that a single field can be set on an instance without building an injector. It
   * writes the field directly, which requires that field to be non-private and in this package.
   */
  public static void injectUploadMediaUseCase(EditProfileActivity instance,
      UploadMediaUseCase uploadMediaUseCase) {
    instance.uploadMediaUseCase = uploadMediaUseCase;
  }

  public static void injectUpdateProfileUseCase(EditProfileActivity instance,
      UpdateProfileUseCase updateProfileUseCase) {
    instance.updateProfileUseCase = updateProfileUseCase;
  }

  public static void injectGetProfileFormUseCase(EditProfileActivity instance,
      GetProfileFormUseCase getProfileFormUseCase) {
    instance.getProfileFormUseCase = getProfileFormUseCase;
  }

  public static void injectSubmitFormUseCase(EditProfileActivity instance,
      SubmitProfileFormUseCase submitFormUseCase) {
    instance.submitFormUseCase = submitFormUseCase;
  }

  public static void injectProfileFormPresentationMapper(EditProfileActivity instance,
      ProfileFormPresentationMapper profileFormPresentationMapper) {
    instance.profileFormPresentationMapper = profileFormPresentationMapper;
  }
}
