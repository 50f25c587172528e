/*
 * Dagger factory for IssuanceRequestMapper: create() returns the one static instance, and get()
 * builds a new mapper each call.
 */
package com.renlelin.data.mapper.investment.issuance;

import dagger.internal.Factory;

public final class IssuanceRequestMapper_Factory implements Factory<IssuanceRequestMapper> {
  private static final IssuanceRequestMapper_Factory INSTANCE = new IssuanceRequestMapper_Factory();

  @Override
  public IssuanceRequestMapper get() {
    return new IssuanceRequestMapper();
  }

  public static IssuanceRequestMapper_Factory create() {
    return INSTANCE;
  }
}
