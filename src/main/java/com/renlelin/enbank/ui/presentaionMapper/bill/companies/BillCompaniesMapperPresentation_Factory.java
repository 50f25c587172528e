/*
 * Dagger factory for BillCompaniesMapperPresentation: every get() or newInstance() call returns a
 * new mapper, whereas create() always returns the same factory, built on first use through the
 * nested holder class.
 */
package com.renlelin.enbank.ui.presentaionMapper.bill.companies;

import dagger.internal.Factory;

public final class BillCompaniesMapperPresentation_Factory implements Factory<BillCompaniesMapperPresentation> {
  @Override
  public BillCompaniesMapperPresentation get() {
    return newInstance();
  }

  public static BillCompaniesMapperPresentation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillCompaniesMapperPresentation newInstance() {
    return new BillCompaniesMapperPresentation();
  }

  private static final class InstanceHolder {
    private static final BillCompaniesMapperPresentation_Factory INSTANCE = new BillCompaniesMapperPresentation_Factory();
  }
}
