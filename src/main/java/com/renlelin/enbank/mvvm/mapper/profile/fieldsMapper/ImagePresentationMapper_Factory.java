/*
 * Stateless Dagger Factory for ImagePresentationMapper.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class ImagePresentationMapper_Factory implements Factory<ImagePresentationMapper> {
  /**
   * Every create call returns this single shared factory.
   */
  private static final ImagePresentationMapper_Factory INSTANCE = new ImagePresentationMapper_Factory();

  @Override
  public ImagePresentationMapper get() {
    return provideInstance();
  }

  /**
   * Constructs a fresh mapper each time, and get simply calls this method.
   */
  public static ImagePresentationMapper provideInstance() {
    return new ImagePresentationMapper();
  }

  public static ImagePresentationMapper_Factory create() {
    return INSTANCE;
  }
}
