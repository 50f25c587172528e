/*
 * Serves AdjustNewDepositRequestMapper to Dagger. The factory itself is a single static instance
 * returned by create, but each get call goes through provideInstance and builds a new mapper.
 */
package com.renlelin.data.mapper.bankPardakht.SubmitNewAccount;

import dagger.internal.Factory;

public final class AdjustNewDepositRequestMapper_Factory implements Factory<AdjustNewDepositRequestMapper> {
  private static final AdjustNewDepositRequestMapper_Factory INSTANCE = new AdjustNewDepositRequestMapper_Factory();

  @Override
  public AdjustNewDepositRequestMapper get() {
    return provideInstance();
  }

  public static AdjustNewDepositRequestMapper provideInstance() {
    return new AdjustNewDepositRequestMapper();
  }

  public static AdjustNewDepositRequestMapper_Factory create() {
    return INSTANCE;
  }
}
