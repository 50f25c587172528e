/*
 * Returns one shared factory from create. get routes through provideInstance, which calls the
 * package-private AddBillRequestMapper constructor, so this factory must stay in the same package.
 */
package com.renlelin.data.mapper.bankPardakht.addBill;

import dagger.internal.Factory;

public final class AddBillRequestMapper_Factory implements Factory<AddBillRequestMapper> {
  private static final AddBillRequestMapper_Factory INSTANCE = new AddBillRequestMapper_Factory();

  @Override
  public AddBillRequestMapper get() {
    return provideInstance();
  }

  public static AddBillRequestMapper provideInstance() {
    return new AddBillRequestMapper();
  }

  public static AddBillRequestMapper_Factory create() {
    return INSTANCE;
  }
}
