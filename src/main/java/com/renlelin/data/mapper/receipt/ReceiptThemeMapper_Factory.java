/*
 * Dagger factory that builds ReceiptThemeMapper from a MediaMapper provider it keeps for its whole
 * life.
 */
package com.renlelin.data.mapper.receipt;

import com.renlelin.data.mapper.media.MediaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptThemeMapper_Factory implements Factory<ReceiptThemeMapper> {
  private final Provider<MediaMapper> mediaMapperProvider;

  public ReceiptThemeMapper_Factory(Provider<MediaMapper> mediaMapperProvider) {
    this.mediaMapperProvider = mediaMapperProvider;
  }

  @Override
  public ReceiptThemeMapper get() {
    // The provider is asked on every get rather than once, so the binding's own scope decides
    // whether mappers share a MediaMapper.
    return new ReceiptThemeMapper(mediaMapperProvider.get());
  }

  /**
   * create returns a new factory per call, because each factory holds its own provider.
   */
  public static ReceiptThemeMapper_Factory create(Provider<MediaMapper> mediaMapperProvider) {
    return new ReceiptThemeMapper_Factory(mediaMapperProvider);
  }
}
