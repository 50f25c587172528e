/*
 * Hands out a single shared factory through create, while get and the static provideInstance
 * construct a fresh AdjustableDepositMapper each time they are called.
 */
package com.renlelin.data.mapper.bankPardakht;

import dagger.internal.Factory;

public final class AdjustableDepositMapper_Factory implements Factory<AdjustableDepositMapper> {
  private static final AdjustableDepositMapper_Factory INSTANCE = new AdjustableDepositMapper_Factory();

  @Override
  public AdjustableDepositMapper get() {
    return provideInstance();
  }

  public static AdjustableDepositMapper provideInstance() {
    return new AdjustableDepositMapper();
  }

  public static AdjustableDepositMapper_Factory create() {
    return INSTANCE;
  }
}
