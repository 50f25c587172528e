/*
 * Dagger factory for RevokeRequestMapper: create() returns one static instance, and get() builds a
 * new mapper each call.
 */
package com.renlelin.data.mapper.investment.revocation;

import dagger.internal.Factory;

public final class RevokeRequestMapper_Factory implements Factory<RevokeRequestMapper> {
  private static final RevokeRequestMapper_Factory INSTANCE = new RevokeRequestMapper_Factory();

  @Override
  public RevokeRequestMapper get() {
    return new RevokeRequestMapper();
  }

  public static RevokeRequestMapper_Factory create() {
    return INSTANCE;
  }
}
