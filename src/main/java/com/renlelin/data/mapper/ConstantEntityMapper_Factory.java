/*
 * Supplies ConstantEntityMapper instances for Dagger injection. create returns the one static
 * factory held in INSTANCE, and get delegates to provideInstance, which builds a new mapper on
 * every call.
 */
package com.renlelin.data.mapper;

import dagger.internal.Factory;

public final class ConstantEntityMapper_Factory implements Factory<ConstantEntityMapper> {
  private static final ConstantEntityMapper_Factory INSTANCE = new ConstantEntityMapper_Factory();

  @Override
  public ConstantEntityMapper get() {
    return provideInstance();
  }

  public static ConstantEntityMapper provideInstance() {
    return new ConstantEntityMapper();
  }

  public static ConstantEntityMapper_Factory create() {
    return INSTANCE;
  }
}
