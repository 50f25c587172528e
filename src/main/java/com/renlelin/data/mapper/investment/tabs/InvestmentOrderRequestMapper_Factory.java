/*
 * Dagger factory for InvestmentOrderRequestMapper. create hands out one shared factory, while get
 * builds a new mapper on every call.
 */
package com.renlelin.data.mapper.investment.tabs;

import dagger.internal.Factory;

public final class InvestmentOrderRequestMapper_Factory implements Factory<InvestmentOrderRequestMapper> {
  /**
   * A single static factory is enough because the factory holds no state.
   */
  private static final InvestmentOrderRequestMapper_Factory INSTANCE = new InvestmentOrderRequestMapper_Factory();

  @Override
  public InvestmentOrderRequestMapper get() {
    return new InvestmentOrderRequestMapper();
  }

  public static InvestmentOrderRequestMapper_Factory create() {
    return INSTANCE;
  }
}
