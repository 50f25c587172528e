/*
 * Creates ProfileFormMapper instances from a Provider of ProfileSectionMapper, so the section
 * mapper is looked up only when a form mapper is built, not when the factory is made.
 */
package com.renlelin.data.mapper.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFormMapper_Factory implements Factory<ProfileFormMapper> {
  private final Provider<ProfileSectionMapper> profileSectionMapperProvider;

  public ProfileFormMapper_Factory(Provider<ProfileSectionMapper> profileSectionMapperProvider) {
    this.profileSectionMapperProvider = profileSectionMapperProvider;
  }

  @Override
  public ProfileFormMapper get() {
    return provideInstance(profileSectionMapperProvider);
  }

  public static ProfileFormMapper provideInstance(
      Provider<ProfileSectionMapper> profileSectionMapperProvider) {
    // The provider is queried once per new mapper, and each mapper receives whatever instance the
    // provider returns at that moment.
    return new ProfileFormMapper(profileSectionMapperProvider.get());
  }

  public static ProfileFormMapper_Factory create(
      Provider<ProfileSectionMapper> profileSectionMapperProvider) {
    return new ProfileFormMapper_Factory(profileSectionMapperProvider);
  }
}
