/*
 * Dagger factory that builds a new SecondLevelCache on each get(); create() returns a single
 * shared factory.
 */
package com.renlelin.enbank.common;

import dagger.internal.Factory;

public final class SecondLevelCache_Factory implements Factory<SecondLevelCache> {
  @Override
  public SecondLevelCache get() {
    return newInstance();
  }

  public static SecondLevelCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecondLevelCache newInstance() {
    return new SecondLevelCache();
  }

  /**
   * Loaded on the first create() call, so the factory is built lazily and once, with JVM class
   * initialization guarding it.
   */
  private static final class InstanceHolder {
    private static final SecondLevelCache_Factory INSTANCE = new SecondLevelCache_Factory();
  }
}
