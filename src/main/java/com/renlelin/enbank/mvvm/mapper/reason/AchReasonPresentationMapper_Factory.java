/*
 * Dagger factory for AchReasonPresentationMapper: create() returns a single shared factory built
 * lazily, and get() or newInstance() makes a new mapper each time it is called.
 */
package com.renlelin.enbank.mvvm.mapper.reason;

import dagger.internal.Factory;

public final class AchReasonPresentationMapper_Factory implements Factory<AchReasonPresentationMapper> {
  @Override
  public AchReasonPresentationMapper get() {
    return newInstance();
  }

  public static AchReasonPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AchReasonPresentationMapper newInstance() {
    return new AchReasonPresentationMapper();
  }

  /**
   * The shared factory is created when create() first reads it, once, by class initialisation.
   */
  private static final class InstanceHolder {
    private static final AchReasonPresentationMapper_Factory INSTANCE = new AchReasonPresentationMapper_Factory();
  }
}
