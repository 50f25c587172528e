/*
 * Dagger factory for RevokeResponseMapper: create() returns the one static instance, and get()
 * builds a new mapper each call.
 */
package com.renlelin.data.mapper.investment.revocation;

import dagger.internal.Factory;

public final class RevokeResponseMapper_Factory implements Factory<RevokeResponseMapper> {
  private static final RevokeResponseMapper_Factory INSTANCE = new RevokeResponseMapper_Factory();

  @Override
  public RevokeResponseMapper get() {
    return new RevokeResponseMapper();
  }

  public static RevokeResponseMapper_Factory create() {
    return INSTANCE;
  }
}
