/*
 * Provides InvestmentPresentationMapper instances for Dagger. create() returns a single factory
 * kept in a holder class that is initialized lazily. get() delegates to newInstance(), so each
 * request yields a separate mapper.
 */
package com.renlelin.enbank.mvvm.mapper.investment;

import dagger.internal.Factory;

public final class InvestmentPresentationMapper_Factory implements Factory<InvestmentPresentationMapper> {
  @Override
  public InvestmentPresentationMapper get() {
    return newInstance();
  }

  public static InvestmentPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvestmentPresentationMapper newInstance() {
    return new InvestmentPresentationMapper();
  }

  private static final class InstanceHolder {
    private static final InvestmentPresentationMapper_Factory INSTANCE = new InvestmentPresentationMapper_Factory();
  }
}
