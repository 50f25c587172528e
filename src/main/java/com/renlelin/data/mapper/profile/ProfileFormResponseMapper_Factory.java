/*
 * Builds ProfileFormResponseMapper instances, resolving the ProfileFormMapper from a Provider each
 * time a mapper is constructed.
 */
package com.renlelin.data.mapper.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFormResponseMapper_Factory implements Factory<ProfileFormResponseMapper> {
  private final Provider<ProfileFormMapper> profileFormMapperProvider;

  public ProfileFormResponseMapper_Factory(Provider<ProfileFormMapper> profileFormMapperProvider) {
    this.profileFormMapperProvider = profileFormMapperProvider;
  }

  @Override
  public ProfileFormResponseMapper get() {
    // get and the static provideInstance share one path, so code that holds only the provider,
    // without a factory object, builds mappers the same way.
    return provideInstance(profileFormMapperProvider);
  }

  public static ProfileFormResponseMapper provideInstance(
      Provider<ProfileFormMapper> profileFormMapperProvider) {
    return new ProfileFormResponseMapper(profileFormMapperProvider.get());
  }

  public static ProfileFormResponseMapper_Factory create(
      Provider<ProfileFormMapper> profileFormMapperProvider) {
    return new ProfileFormResponseMapper_Factory(profileFormMapperProvider);
  }
}
