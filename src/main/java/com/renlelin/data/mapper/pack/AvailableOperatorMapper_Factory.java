/*
 * Dagger factory for the parameterless mapper. create hands out one shared factory, held in a
 * nested holder class that is initialized the first time it is used. get and newInstance build a
 * new AvailableOperatorMapper on every call.
 */
package com.renlelin.data.mapper.pack;

import dagger.internal.Factory;

public final class AvailableOperatorMapper_Factory implements Factory<AvailableOperatorMapper> {
  @Override
  public AvailableOperatorMapper get() {
    return newInstance();
  }

  public static AvailableOperatorMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AvailableOperatorMapper newInstance() {
    return new AvailableOperatorMapper();
  }

  private static final class InstanceHolder {
    private static final AvailableOperatorMapper_Factory INSTANCE = new AvailableOperatorMapper_Factory();
  }
}
