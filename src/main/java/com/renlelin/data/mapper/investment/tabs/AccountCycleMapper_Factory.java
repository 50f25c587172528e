/*
 * Dagger factory for AccountCycleMapper: create() returns one static instance, and get() builds a
 * new mapper each call.
 */
package com.renlelin.data.mapper.investment.tabs;

import dagger.internal.Factory;

public final class AccountCycleMapper_Factory implements Factory<AccountCycleMapper> {
  private static final AccountCycleMapper_Factory INSTANCE = new AccountCycleMapper_Factory();

  @Override
  public AccountCycleMapper get() {
    return new AccountCycleMapper();
  }

  public static AccountCycleMapper_Factory create() {
    return INSTANCE;
  }
}
