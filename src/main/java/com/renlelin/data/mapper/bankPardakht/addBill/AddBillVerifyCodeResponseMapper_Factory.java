/*
 * A Dagger Factory whose create always returns the same INSTANCE, while get delegates to
 * provideInstance and constructs a new AddBillVerifyCodeResponseMapper every time, relying on the
 * shared package to reach its package-private constructor.
 */
package com.renlelin.data.mapper.bankPardakht.addBill;

import dagger.internal.Factory;

public final class AddBillVerifyCodeResponseMapper_Factory implements Factory<AddBillVerifyCodeResponseMapper> {
  private static final AddBillVerifyCodeResponseMapper_Factory INSTANCE = new AddBillVerifyCodeResponseMapper_Factory();

  @Override
  public AddBillVerifyCodeResponseMapper get() {
    return provideInstance();
  }

  public static AddBillVerifyCodeResponseMapper provideInstance() {
    return new AddBillVerifyCodeResponseMapper();
  }

  public static AddBillVerifyCodeResponseMapper_Factory create() {
    return INSTANCE;
  }
}
