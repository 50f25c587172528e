/*
 * Dagger factory that builds PartnersMapper with its MediaMapper dependency. Unlike the
 * parameterless factories, create returns a new factory on every call. get asks the provider for a
 * MediaMapper each time, so whether mappers share one MediaMapper depends on how the provider is
 * bound.
 */
package com.renlelin.data.mapper.partners;

import com.renlelin.data.mapper.media.MediaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnersMapper_Factory implements Factory<PartnersMapper> {
  private final Provider<MediaMapper> mediaMapperProvider;

  public PartnersMapper_Factory(Provider<MediaMapper> mediaMapperProvider) {
    this.mediaMapperProvider = mediaMapperProvider;
  }

  @Override
  public PartnersMapper get() {
    return newInstance(mediaMapperProvider.get());
  }

  public static PartnersMapper_Factory create(Provider<MediaMapper> mediaMapperProvider) {
    return new PartnersMapper_Factory(mediaMapperProvider);
  }

  public static PartnersMapper newInstance(MediaMapper mediaMapper) {
    return new PartnersMapper(mediaMapper);
  }
}
