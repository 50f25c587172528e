/*
 * Hands out EditAdjustedDepositResponseMapper instances through the Factory interface; the mapper
 * has no dependencies, so create returns one shared static factory object.
 */
package com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit;

import dagger.internal.Factory;

public final class EditAdjustedDepositResponseMapper_Factory implements Factory<EditAdjustedDepositResponseMapper> {
  private static final EditAdjustedDepositResponseMapper_Factory INSTANCE = new EditAdjustedDepositResponseMapper_Factory();

  @Override
  public EditAdjustedDepositResponseMapper get() {
    return provideInstance();
  }

  public static EditAdjustedDepositResponseMapper provideInstance() {
    // Each call builds a new mapper, and this method does no caching of its own.
    return new EditAdjustedDepositResponseMapper();
  }

  public static EditAdjustedDepositResponseMapper_Factory create() {
    return INSTANCE;
  }
}
