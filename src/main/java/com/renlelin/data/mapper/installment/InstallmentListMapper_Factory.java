/*
 * Hands InstallmentListMapper to Dagger. A shared factory comes from create, and each get builds a
 * new mapper through newInstance.
 */
package com.renlelin.data.mapper.installment;

import dagger.internal.Factory;

public final class InstallmentListMapper_Factory implements Factory<InstallmentListMapper> {
  @Override
  public InstallmentListMapper get() {
    return newInstance();
  }

  public static InstallmentListMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstallmentListMapper newInstance() {
    return new InstallmentListMapper();
  }

  /**
   * Holder idiom: INSTANCE is created when this class first loads, which happens on the first
   * create call.
   */
  private static final class InstanceHolder {
    private static final InstallmentListMapper_Factory INSTANCE = new InstallmentListMapper_Factory();
  }
}
