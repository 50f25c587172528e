/*
 * Creates ProfileSectionMapper instances, each wired to a ProfileFieldMapper fetched from the
 * supplied Provider when the mapper is built.
 */
package com.renlelin.data.mapper.profile;

import com.renlelin.data.mapper.profile.fieldsMapper.ProfileFieldMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSectionMapper_Factory implements Factory<ProfileSectionMapper> {
  private final Provider<ProfileFieldMapper> profileFieldMapperProvider;

  public ProfileSectionMapper_Factory(Provider<ProfileFieldMapper> profileFieldMapperProvider) {
    this.profileFieldMapperProvider = profileFieldMapperProvider;
  }

  @Override
  public ProfileSectionMapper get() {
    return provideInstance(profileFieldMapperProvider);
  }

  public static ProfileSectionMapper provideInstance(
      Provider<ProfileFieldMapper> profileFieldMapperProvider) {
    // Each call constructs a fresh section mapper; whether the field mapper it receives is shared
    // depends on the provider that was passed to create.
    return new ProfileSectionMapper(profileFieldMapperProvider.get());
  }

  public static ProfileSectionMapper_Factory create(
      Provider<ProfileFieldMapper> profileFieldMapperProvider) {
    return new ProfileSectionMapper_Factory(profileFieldMapperProvider);
  }
}
