/*
 * Dagger factory for AddBillRequestMapper. One shared factory lives in a holder class that loads
 * on the first use of create(), and each get() returns a new mapper.
 */
package com.renlelin.data.mapper.payment.addBill;

import dagger.internal.Factory;

public final class AddBillRequestMapper_Factory implements Factory<AddBillRequestMapper> {
  @Override
  public AddBillRequestMapper get() {
    return newInstance();
  }

  public static AddBillRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddBillRequestMapper newInstance() {
    return new AddBillRequestMapper();
  }

  private static final class InstanceHolder {
    private static final AddBillRequestMapper_Factory INSTANCE = new AddBillRequestMapper_Factory();
  }
}
