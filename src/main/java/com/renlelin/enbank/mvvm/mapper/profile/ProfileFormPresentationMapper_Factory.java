/*
 * Dagger Factory that builds ProfileFormPresentationMapper from a provider of its section mapper.
 */
package com.renlelin.enbank.mvvm.mapper.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFormPresentationMapper_Factory implements Factory<ProfileFormPresentationMapper> {
  private final Provider<ProfileSectionPresentationMapper> profileSectionPresentationMapperProvider;

  public ProfileFormPresentationMapper_Factory(
      Provider<ProfileSectionPresentationMapper> profileSectionPresentationMapperProvider) {
    this.profileSectionPresentationMapperProvider = profileSectionPresentationMapperProvider;
  }

  /**
   * Builds a new mapper on every call, because this factory does no caching.
   */
  @Override
  public ProfileFormPresentationMapper get() {
    return provideInstance(profileSectionPresentationMapperProvider);
  }

  /**
   * Calls the provider's get only here, so the section mapper is fetched each time a mapper is
   * built, not when the factory is made.
   */
  public static ProfileFormPresentationMapper provideInstance(
      Provider<ProfileSectionPresentationMapper> profileSectionPresentationMapperProvider) {
    return new ProfileFormPresentationMapper(profileSectionPresentationMapperProvider.get());
  }

  /**
   * Does the same as the constructor: it wraps the given provider without calling it.
   */
  public static ProfileFormPresentationMapper_Factory create(
      Provider<ProfileSectionPresentationMapper> profileSectionPresentationMapperProvider) {
    return new ProfileFormPresentationMapper_Factory(profileSectionPresentationMapperProvider);
  }
}
