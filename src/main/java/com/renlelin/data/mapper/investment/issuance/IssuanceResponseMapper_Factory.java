/*
 * Dagger factory for IssuanceResponseMapper: create() returns the one static instance, and get()
 * builds a new mapper each call.
 */
package com.renlelin.data.mapper.investment.issuance;

import dagger.internal.Factory;

public final class IssuanceResponseMapper_Factory implements Factory<IssuanceResponseMapper> {
  private static final IssuanceResponseMapper_Factory INSTANCE = new IssuanceResponseMapper_Factory();

  @Override
  public IssuanceResponseMapper get() {
    return new IssuanceResponseMapper();
  }

  public static IssuanceResponseMapper_Factory create() {
    return INSTANCE;
  }
}
