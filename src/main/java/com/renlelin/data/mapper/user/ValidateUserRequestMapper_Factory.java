/*
 * Dagger factory for ValidateUserRequestMapper. create returns one shared static factory, and get
 * builds a new mapper per call.
 */
package com.renlelin.data.mapper.user;

import dagger.internal.Factory;

public final class ValidateUserRequestMapper_Factory implements Factory<ValidateUserRequestMapper> {
  private static final ValidateUserRequestMapper_Factory INSTANCE = new ValidateUserRequestMapper_Factory();

  @Override
  public ValidateUserRequestMapper get() {
    return new ValidateUserRequestMapper();
  }

  public static ValidateUserRequestMapper_Factory create() {
    return INSTANCE;
  }
}
