/*
 * Dagger factory: get() delegates to newInstance(), which builds a new ChargePresentationMapper
 * each time, and create() returns one shared factory held in a lazily loaded nested class.
 */
package com.renlelin.enbank.ui.presentaionMapper.charge;

import dagger.internal.Factory;

public final class ChargePresentationMapper_Factory implements Factory<ChargePresentationMapper> {
  @Override
  public ChargePresentationMapper get() {
    return newInstance();
  }

  public static ChargePresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargePresentationMapper newInstance() {
    return new ChargePresentationMapper();
  }

  private static final class InstanceHolder {
    private static final ChargePresentationMapper_Factory INSTANCE = new ChargePresentationMapper_Factory();
  }
}
