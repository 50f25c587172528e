/*
 * Supplies InvestmentAccountCyclePresentationMapper instances to Dagger. A single factory object
 * is shared through a holder class that is initialised when create first runs. get and newInstance
 * construct a new mapper each time, because the factory keeps none.
 */
package com.renlelin.enbank.mvvm.mapper.investment.tabs;

import dagger.internal.Factory;

public final class InvestmentAccountCyclePresentationMapper_Factory implements Factory<InvestmentAccountCyclePresentationMapper> {
  @Override
  public InvestmentAccountCyclePresentationMapper get() {
    return newInstance();
  }

  public static InvestmentAccountCyclePresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvestmentAccountCyclePresentationMapper newInstance() {
    return new InvestmentAccountCyclePresentationMapper();
  }

  private static final class InstanceHolder {
    private static final InvestmentAccountCyclePresentationMapper_Factory INSTANCE = new InvestmentAccountCyclePresentationMapper_Factory();
  }
}
