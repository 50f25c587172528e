/*
 * Supplies InvestmentOrderPresentationMapper to Dagger through one shared factory held in a holder
 * class that is initialised on first use. get and newInstance each build a new mapper, and the
 * factory keeps none.
 */
package com.renlelin.enbank.mvvm.mapper.investment.tabs;

import dagger.internal.Factory;

public final class InvestmentOrderPresentationMapper_Factory implements Factory<InvestmentOrderPresentationMapper> {
  @Override
  public InvestmentOrderPresentationMapper get() {
    return newInstance();
  }

  public static InvestmentOrderPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvestmentOrderPresentationMapper newInstance() {
    return new InvestmentOrderPresentationMapper();
  }

  private static final class InstanceHolder {
    private static final InvestmentOrderPresentationMapper_Factory INSTANCE = new InvestmentOrderPresentationMapper_Factory();
  }
}
