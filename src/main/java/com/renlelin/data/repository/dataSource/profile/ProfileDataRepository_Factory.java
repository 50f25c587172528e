/*
 * Assembles ProfileDataRepository instances for Dagger from five stored providers, one for each
 * constructor argument. The constructor and the static create only keep the providers. get hands
 * them to provideInstance, which resolves each one and calls the repository constructor. Because
 * the providers are read on every get, whether mappers or the data source factory are shared
 * depends on how those providers are scoped.
 */
package com.renlelin.data.repository.dataSource.profile;

import com.renlelin.data.mapper.profile.ProfileFormResponseMapper;
import com.renlelin.data.mapper.profile.UpdateProfileRequestMapper;
import com.renlelin.data.mapper.profile.submitForm.SubmitFormResponseMapper;
import com.renlelin.data.mapper.profile.submitForm.SubmitProfileFormRequestMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataRepository_Factory implements Factory<ProfileDataRepository> {
  /**
   * The fields hold providers rather than instances, so resolution is put off until get and
   * repeated on each call.
   */
  private final Provider<ProfileFormResponseMapper> profileFormResponseMapperProvider;

  private final Provider<SubmitProfileFormRequestMapper> profileFormRequestMapperProvider;

  private final Provider<SubmitFormResponseMapper> submitFormResponseMapperProvider;

  private final Provider<UpdateProfileRequestMapper> updateProfileRequestMapperProvider;

  private final Provider<ProfileDataSourceFactory> dataSourceFactoryProvider;

  public ProfileDataRepository_Factory(
      Provider<ProfileFormResponseMapper> profileFormResponseMapperProvider,
      Provider<SubmitProfileFormRequestMapper> profileFormRequestMapperProvider,
      Provider<SubmitFormResponseMapper> submitFormResponseMapperProvider,
      Provider<UpdateProfileRequestMapper> updateProfileRequestMapperProvider,
      Provider<ProfileDataSourceFactory> dataSourceFactoryProvider) {
    this.profileFormResponseMapperProvider = profileFormResponseMapperProvider;
    this.profileFormRequestMapperProvider = profileFormRequestMapperProvider;
    this.submitFormResponseMapperProvider = submitFormResponseMapperProvider;
    this.updateProfileRequestMapperProvider = updateProfileRequestMapperProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
  }

  @Override
  public ProfileDataRepository get() {
    // Routing through provideInstance keeps a single construction path for the instance and static
    // entry points.
    return provideInstance(
        profileFormResponseMapperProvider,
        profileFormRequestMapperProvider,
        submitFormResponseMapperProvider,
        updateProfileRequestMapperProvider,
        dataSourceFactoryProvider);
  }

  public static ProfileDataRepository provideInstance(
      Provider<ProfileFormResponseMapper> profileFormResponseMapperProvider,
      Provider<SubmitProfileFormRequestMapper> profileFormRequestMapperProvider,
      Provider<SubmitFormResponseMapper> submitFormResponseMapperProvider,
      Provider<UpdateProfileRequestMapper> updateProfileRequestMapperProvider,
      Provider<ProfileDataSourceFactory> dataSourceFactoryProvider) {
    // Arguments follow the repository constructor's order: form response mapper, submit request
    // mapper, submit response mapper, update request mapper, then data source factory. Since all
    // five types differ, a misordering fails to compile.
    return new ProfileDataRepository(
        profileFormResponseMapperProvider.get(),
        profileFormRequestMapperProvider.get(),
        submitFormResponseMapperProvider.get(),
        updateProfileRequestMapperProvider.get(),
        dataSourceFactoryProvider.get());
  }

  /**
   * This static entry point only wraps the providers without resolving any of them.
   */
  public static ProfileDataRepository_Factory create(
      Provider<ProfileFormResponseMapper> profileFormResponseMapperProvider,
      Provider<SubmitProfileFormRequestMapper> profileFormRequestMapperProvider,
      Provider<SubmitFormResponseMapper> submitFormResponseMapperProvider,
      Provider<UpdateProfileRequestMapper> updateProfileRequestMapperProvider,
      Provider<ProfileDataSourceFactory> dataSourceFactoryProvider) {
    return new ProfileDataRepository_Factory(
        profileFormResponseMapperProvider,
        profileFormRequestMapperProvider,
        submitFormResponseMapperProvider,
        updateProfileRequestMapperProvider,
        dataSourceFactoryProvider);
  }
}
