/*
 * Dagger factory for AccountCycleRequestMapper: create() always returns the one static instance,
 * and get() builds a new mapper on every call.
 */
package com.renlelin.data.mapper.investment.tabs;

import dagger.internal.Factory;

public final class AccountCycleRequestMapper_Factory implements Factory<AccountCycleRequestMapper> {
  private static final AccountCycleRequestMapper_Factory INSTANCE = new AccountCycleRequestMapper_Factory();

  @Override
  public AccountCycleRequestMapper get() {
    return new AccountCycleRequestMapper();
  }

  public static AccountCycleRequestMapper_Factory create() {
    return INSTANCE;
  }
}
