/*
 * Gives Dagger its way to obtain BillCompaniesMapper. The create method always returns the single
 * factory kept in InstanceHolder, and get delegates to newInstance, which builds a new mapper each
 * time.
 */
package com.renlelin.data.mapper.billCompanies;

import dagger.internal.Factory;

public final class BillCompaniesMapper_Factory implements Factory<BillCompaniesMapper> {
  @Override
  public BillCompaniesMapper get() {
    return newInstance();
  }

  public static BillCompaniesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillCompaniesMapper newInstance() {
    return new BillCompaniesMapper();
  }

  private static final class InstanceHolder {
    private static final BillCompaniesMapper_Factory INSTANCE = new BillCompaniesMapper_Factory();
  }
}
