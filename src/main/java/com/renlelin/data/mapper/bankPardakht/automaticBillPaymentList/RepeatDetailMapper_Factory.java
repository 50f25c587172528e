/*
 * Supplies RepeatDetailMapper instances for Dagger through one static factory instance returned by
 * create(). get() builds a new mapper on every call, because this factory caches nothing.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import dagger.internal.Factory;

public final class RepeatDetailMapper_Factory implements Factory<RepeatDetailMapper> {
  private static final RepeatDetailMapper_Factory INSTANCE = new RepeatDetailMapper_Factory();

  @Override
  public RepeatDetailMapper get() {
    return provideInstance();
  }

  public static RepeatDetailMapper provideInstance() {
    return new RepeatDetailMapper();
  }

  public static RepeatDetailMapper_Factory create() {
    return INSTANCE;
  }
}
