/*
 * Dagger factory for BankMapper. get and newInstance build a new mapper on each call, and create
 * returns one factory that the nested holder class creates lazily when it is first loaded.
 */
package com.renlelin.data.mapper.bank;

import dagger.internal.Factory;

public final class BankMapper_Factory implements Factory<BankMapper> {
  @Override
  public BankMapper get() {
    return newInstance();
  }

  public static BankMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankMapper newInstance() {
    return new BankMapper();
  }

  private static final class InstanceHolder {
    private static final BankMapper_Factory INSTANCE = new BankMapper_Factory();
  }
}
