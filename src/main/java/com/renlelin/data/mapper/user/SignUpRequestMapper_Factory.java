/*
 * Dagger factory for SignUpRequestMapper. The stateless factory is one static instance, and each
 * get returns a new mapper.
 */
package com.renlelin.data.mapper.user;

import dagger.internal.Factory;

public final class SignUpRequestMapper_Factory implements Factory<SignUpRequestMapper> {
  private static final SignUpRequestMapper_Factory INSTANCE = new SignUpRequestMapper_Factory();

  @Override
  public SignUpRequestMapper get() {
    return new SignUpRequestMapper();
  }

  public static SignUpRequestMapper_Factory create() {
    return INSTANCE;
  }
}
