/*
 * Supplies EditAdjustedDepositRequestMapper to Dagger. create() always returns one shared factory,
 * while get() and newInstance() build a new mapper on every call because the mapper needs no
 * dependencies.
 */
package com.renlelin.data.mapper.payment.editAdjustedDeposit;

import dagger.internal.Factory;

public final class EditAdjustedDepositRequestMapper_Factory implements Factory<EditAdjustedDepositRequestMapper> {
  @Override
  public EditAdjustedDepositRequestMapper get() {
    return newInstance();
  }

  public static EditAdjustedDepositRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditAdjustedDepositRequestMapper newInstance() {
    return new EditAdjustedDepositRequestMapper();
  }

  /**
   * The holder class delays creating the shared factory until create() first touches it, and
   * relies on JVM class initialisation to do that only once.
   */
  private static final class InstanceHolder {
    private static final EditAdjustedDepositRequestMapper_Factory INSTANCE = new EditAdjustedDepositRequestMapper_Factory();
  }
}
