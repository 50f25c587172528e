/*
 * Dagger factory for MediaMapper. create returns one static factory, and each get builds a new
 * mapper.
 */
package com.renlelin.data.mapper.media;

import dagger.internal.Factory;

public final class MediaMapper_Factory implements Factory<MediaMapper> {
  private static final MediaMapper_Factory INSTANCE = new MediaMapper_Factory();

  @Override
  public MediaMapper get() {
    return new MediaMapper();
  }

  public static MediaMapper_Factory create() {
    return INSTANCE;
  }
}
