/*
 * Provides ImageMapper instances via one shared static factory object; each get call constructs a
 * new dependency-free mapper.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class ImageMapper_Factory implements Factory<ImageMapper> {
  private static final ImageMapper_Factory INSTANCE = new ImageMapper_Factory();

  @Override
  public ImageMapper get() {
    return provideInstance();
  }

  public static ImageMapper provideInstance() {
    return new ImageMapper();
  }

  public static ImageMapper_Factory create() {
    return INSTANCE;
  }
}
