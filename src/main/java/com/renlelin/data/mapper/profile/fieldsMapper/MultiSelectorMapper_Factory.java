/*
 * Provides MultiSelectorMapper instances via one shared static factory object; the mapper has no
 * dependencies, so each get call constructs a new one.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class MultiSelectorMapper_Factory implements Factory<MultiSelectorMapper> {
  private static final MultiSelectorMapper_Factory INSTANCE = new MultiSelectorMapper_Factory();

  @Override
  public MultiSelectorMapper get() {
    return provideInstance();
  }

  public static MultiSelectorMapper provideInstance() {
    return new MultiSelectorMapper();
  }

  public static MultiSelectorMapper_Factory create() {
    return INSTANCE;
  }
}
