/*
 * Dagger factory for OptionalUpdateSheet with no dependencies. create returns one shared factory
 * that the holder class builds on first use, while get and newInstance make a new sheet on each
 * call.
 */
package com.renlelin.enbank.model.version;

import dagger.internal.Factory;

public final class OptionalUpdateSheet_Factory implements Factory<OptionalUpdateSheet> {
  @Override
  public OptionalUpdateSheet get() {
    return newInstance();
  }

  public static OptionalUpdateSheet_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptionalUpdateSheet newInstance() {
    return new OptionalUpdateSheet();
  }

  private static final class InstanceHolder {
    private static final OptionalUpdateSheet_Factory INSTANCE = new OptionalUpdateSheet_Factory();
  }
}
