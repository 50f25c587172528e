/*
 * Supplies EditAdjustedDepositResponseMapper to Dagger. One factory instance is shared through
 * create(), and each get() or newInstance() call constructs a separate mapper.
 */
package com.renlelin.data.mapper.payment.editAdjustedDeposit;

import dagger.internal.Factory;

public final class EditAdjustedDepositResponseMapper_Factory implements Factory<EditAdjustedDepositResponseMapper> {
  @Override
  public EditAdjustedDepositResponseMapper get() {
    return newInstance();
  }

  public static EditAdjustedDepositResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditAdjustedDepositResponseMapper newInstance() {
    return new EditAdjustedDepositResponseMapper();
  }

  /**
   * Lazy holder: the shared factory is created on the first create() call, once, under JVM class
   * initialisation rules.
   */
  private static final class InstanceHolder {
    private static final EditAdjustedDepositResponseMapper_Factory INSTANCE = new EditAdjustedDepositResponseMapper_Factory();
  }
}
