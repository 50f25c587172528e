/*
 * Provides SingleSelectorMapper instances via one shared static factory object; the mapper has no
 * dependencies, so each get or provideInstance call constructs a new one.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class SingleSelectorMapper_Factory implements Factory<SingleSelectorMapper> {
  private static final SingleSelectorMapper_Factory INSTANCE = new SingleSelectorMapper_Factory();

  @Override
  public SingleSelectorMapper get() {
    return provideInstance();
  }

  public static SingleSelectorMapper provideInstance() {
    return new SingleSelectorMapper();
  }

  public static SingleSelectorMapper_Factory create() {
    return INSTANCE;
  }
}
