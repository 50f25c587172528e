/*
 * Supplies ChargePresentationMapper instances to Dagger. create returns one shared factory held in
 * a holder class that is initialised on first use, while get and newInstance build a new mapper on
 * every call.
 */
package com.renlelin.enbank.mvvm.mapper.charge;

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
