/*
 * Dagger factory for PayBillRequestMapper: create() returns one shared factory that the nested
 * holder class builds on first use, while get() and newInstance() each build a new mapper.
 */
package com.renlelin.data.mapper.bill;

import dagger.internal.Factory;

public final class PayBillRequestMapper_Factory implements Factory<PayBillRequestMapper> {
  @Override
  public PayBillRequestMapper get() {
    return newInstance();
  }

  public static PayBillRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayBillRequestMapper newInstance() {
    return new PayBillRequestMapper();
  }

  private static final class InstanceHolder {
    private static final PayBillRequestMapper_Factory INSTANCE = new PayBillRequestMapper_Factory();
  }
}
