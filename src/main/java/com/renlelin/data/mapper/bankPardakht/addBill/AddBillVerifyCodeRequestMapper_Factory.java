/*
 * Keeps one static factory, returned by create, and builds a new AddBillVerifyCodeRequestMapper on
 * each get call. It can reach the package-private constructor only because it shares the mapper's
 * package.
 */
package com.renlelin.data.mapper.bankPardakht.addBill;

import dagger.internal.Factory;

public final class AddBillVerifyCodeRequestMapper_Factory implements Factory<AddBillVerifyCodeRequestMapper> {
  private static final AddBillVerifyCodeRequestMapper_Factory INSTANCE = new AddBillVerifyCodeRequestMapper_Factory();

  @Override
  public AddBillVerifyCodeRequestMapper get() {
    return provideInstance();
  }

  public static AddBillVerifyCodeRequestMapper provideInstance() {
    return new AddBillVerifyCodeRequestMapper();
  }

  public static AddBillVerifyCodeRequestMapper_Factory create() {
    return INSTANCE;
  }
}
