/*
 * Dagger Factory that builds ProfileSectionPresentationMapper, taking its field mapper from a
 * provider.
 */
package com.renlelin.enbank.mvvm.mapper.profile;

import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.ProfileFieldPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSectionPresentationMapper_Factory
    implements Factory<ProfileSectionPresentationMapper> {
  private final Provider<ProfileFieldPresentationMapper> profileFieldPresentationMapperProvider;

  public ProfileSectionPresentationMapper_Factory(
      Provider<ProfileFieldPresentationMapper> profileFieldPresentationMapperProvider) {
    this.profileFieldPresentationMapperProvider = profileFieldPresentationMapperProvider;
  }

  /**
   * Does no caching, so each call constructs a new mapper.
   */
  @Override
  public ProfileSectionPresentationMapper get() {
    return provideInstance(profileFieldPresentationMapperProvider);
  }

  /**
   * Fetches the field mapper from the provider at build time, so the provider decides whether that
   * dependency is shared.
   */
  public static ProfileSectionPresentationMapper provideInstance(
      Provider<ProfileFieldPresentationMapper> profileFieldPresentationMapperProvider) {
    return new ProfileSectionPresentationMapper(profileFieldPresentationMapperProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so nothing is built until get is called.
   */
  public static ProfileSectionPresentationMapper_Factory create(
      Provider<ProfileFieldPresentationMapper> profileFieldPresentationMapperProvider) {
    return new ProfileSectionPresentationMapper_Factory(profileFieldPresentationMapperProvider);
  }
}
