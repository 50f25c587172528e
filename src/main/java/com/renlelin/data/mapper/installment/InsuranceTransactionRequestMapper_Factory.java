/*
 * Provides InsuranceTransactionRequestMapper to Dagger. The factory is one shared object returned
 * by create, but each get call goes through newInstance and yields a new mapper instance.
 */
package com.renlelin.data.mapper.installment;

import dagger.internal.Factory;

public final class InsuranceTransactionRequestMapper_Factory implements Factory<InsuranceTransactionRequestMapper> {
  @Override
  public InsuranceTransactionRequestMapper get() {
    return newInstance();
  }

  public static InsuranceTransactionRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InsuranceTransactionRequestMapper newInstance() {
    return new InsuranceTransactionRequestMapper();
  }

  /**
   * Lazy holder: the shared factory is built on first access, with thread safety coming from class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final InsuranceTransactionRequestMapper_Factory INSTANCE = new InsuranceTransactionRequestMapper_Factory();
  }
}
