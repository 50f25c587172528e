/*
 * Hands out UpdateProfileRequestMapper instances through one shared static factory object, since
 * the mapper needs no dependencies; each get or provideInstance call constructs a new mapper.
 */
package com.renlelin.data.mapper.profile;

import dagger.internal.Factory;

public final class UpdateProfileRequestMapper_Factory implements Factory<UpdateProfileRequestMapper> {
  private static final UpdateProfileRequestMapper_Factory INSTANCE = new UpdateProfileRequestMapper_Factory();

  @Override
  public UpdateProfileRequestMapper get() {
    return provideInstance();
  }

  public static UpdateProfileRequestMapper provideInstance() {
    return new UpdateProfileRequestMapper();
  }

  public static UpdateProfileRequestMapper_Factory create() {
    return INSTANCE;
  }
}
