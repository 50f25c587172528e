/*
 * Hands out EditAdjustedDepositRequestMapper instances through the Factory interface; the mapper
 * needs no dependencies, so create returns one shared static factory object to every caller.
 */
package com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit;

import dagger.internal.Factory;

public final class EditAdjustedDepositRequestMapper_Factory implements Factory<EditAdjustedDepositRequestMapper> {
  private static final EditAdjustedDepositRequestMapper_Factory INSTANCE = new EditAdjustedDepositRequestMapper_Factory();

  @Override
  public EditAdjustedDepositRequestMapper get() {
    return provideInstance();
  }

  public static EditAdjustedDepositRequestMapper provideInstance() {
    // Each call builds a new mapper, and this method does no caching of its own.
    return new EditAdjustedDepositRequestMapper();
  }

  public static EditAdjustedDepositRequestMapper_Factory create() {
    return INSTANCE;
  }
}
