/*
 * Dagger factory that builds ThemeMapper, supplying the MediaMapper its constructor asks for.
 */
package com.renlelin.data.mapper.theme;

import com.renlelin.data.mapper.media.MediaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeMapper_Factory implements Factory<ThemeMapper> {
  private final Provider<MediaMapper> mediaMapperProvider;

  public ThemeMapper_Factory(Provider<MediaMapper> mediaMapperProvider) {
    this.mediaMapperProvider = mediaMapperProvider;
  }

  @Override
  public ThemeMapper get() {
    // A MediaMapper is fetched from the provider on each get and handed to a new ThemeMapper.
    return new ThemeMapper(mediaMapperProvider.get());
  }

  /**
   * Returns a new factory each call, wrapping the given provider.
   */
  public static ThemeMapper_Factory create(Provider<MediaMapper> mediaMapperProvider) {
    return new ThemeMapper_Factory(mediaMapperProvider);
  }
}
