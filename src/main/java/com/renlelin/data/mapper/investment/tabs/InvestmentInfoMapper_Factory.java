/*
 * Dagger factory for InvestmentInfoMapper: create() returns one static instance, and get() builds
 * a new mapper each call.
 */
package com.renlelin.data.mapper.investment.tabs;

import dagger.internal.Factory;

public final class InvestmentInfoMapper_Factory implements Factory<InvestmentInfoMapper> {
  private static final InvestmentInfoMapper_Factory INSTANCE = new InvestmentInfoMapper_Factory();

  @Override
  public InvestmentInfoMapper get() {
    return new InvestmentInfoMapper();
  }

  public static InvestmentInfoMapper_Factory create() {
    return INSTANCE;
  }
}
