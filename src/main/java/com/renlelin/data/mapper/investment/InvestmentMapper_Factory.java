/*
 * Dagger factory for InvestmentMapper: create() returns one static instance, and get() builds a
 * new mapper each call.
 */
package com.renlelin.data.mapper.investment;

import dagger.internal.Factory;

public final class InvestmentMapper_Factory implements Factory<InvestmentMapper> {
  private static final InvestmentMapper_Factory INSTANCE = new InvestmentMapper_Factory();

  @Override
  public InvestmentMapper get() {
    return new InvestmentMapper();
  }

  public static InvestmentMapper_Factory create() {
    return INSTANCE;
  }
}
