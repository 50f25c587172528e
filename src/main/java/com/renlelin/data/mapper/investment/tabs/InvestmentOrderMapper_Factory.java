/*
 * Dagger factory for InvestmentOrderMapper: create() returns the one static instance, and get()
 * builds a new mapper each call.
 */
package com.renlelin.data.mapper.investment.tabs;

import dagger.internal.Factory;

public final class InvestmentOrderMapper_Factory implements Factory<InvestmentOrderMapper> {
  private static final InvestmentOrderMapper_Factory INSTANCE = new InvestmentOrderMapper_Factory();

  @Override
  public InvestmentOrderMapper get() {
    return new InvestmentOrderMapper();
  }

  public static InvestmentOrderMapper_Factory create() {
    return INSTANCE;
  }
}
