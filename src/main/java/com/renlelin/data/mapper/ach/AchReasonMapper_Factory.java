/*
 * Supplies AchReasonMapper instances to Dagger. The create method returns one shared factory, held
 * in a nested class that the JVM initializes on first use. The get and newInstance methods build a
 * new mapper on every call.
 */
package com.renlelin.data.mapper.ach;

import dagger.internal.Factory;

public final class AchReasonMapper_Factory implements Factory<AchReasonMapper> {
  @Override
  public AchReasonMapper get() {
    return newInstance();
  }

  public static AchReasonMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AchReasonMapper newInstance() {
    return new AchReasonMapper();
  }

  private static final class InstanceHolder {
    private static final AchReasonMapper_Factory INSTANCE = new AchReasonMapper_Factory();
  }
}
