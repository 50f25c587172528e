/*
 * Dagger Factory for RepeatDetailMapper. create() returns one shared factory, and get() builds a
 * new mapper per call.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import dagger.internal.Factory;

public final class RepeatDetailMapper_Factory implements Factory<RepeatDetailMapper> {
  @Override
  public RepeatDetailMapper get() {
    return newInstance();
  }

  public static RepeatDetailMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RepeatDetailMapper newInstance() {
    return new RepeatDetailMapper();
  }

  /**
   * Holder class defers building the shared factory until its first use.
   */
  private static final class InstanceHolder {
    private static final RepeatDetailMapper_Factory INSTANCE = new RepeatDetailMapper_Factory();
  }
}
