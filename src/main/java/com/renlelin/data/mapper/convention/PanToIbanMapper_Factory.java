/*
 * Supplies PanToIbanMapper instances to Dagger. get and newInstance build a fresh mapper on every
 * call, while create returns one shared factory.
 */
package com.renlelin.data.mapper.convention;

import dagger.internal.Factory;

public final class PanToIbanMapper_Factory implements Factory<PanToIbanMapper> {
  @Override
  public PanToIbanMapper get() {
    return newInstance();
  }

  public static PanToIbanMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PanToIbanMapper newInstance() {
    return new PanToIbanMapper();
  }

  /**
   * The holder class loads only on first use of create, so the shared factory is built lazily and
   * once.
   */
  private static final class InstanceHolder {
    private static final PanToIbanMapper_Factory INSTANCE = new PanToIbanMapper_Factory();
  }
}
