/*
 * Dagger factory for ValidationResponseMapper. A single static factory is returned by create, and
 * each get builds a new mapper.
 */
package com.renlelin.data.mapper.user;

import dagger.internal.Factory;

public final class ValidationResponseMapper_Factory implements Factory<ValidationResponseMapper> {
  private static final ValidationResponseMapper_Factory INSTANCE = new ValidationResponseMapper_Factory();

  @Override
  public ValidationResponseMapper get() {
    return new ValidationResponseMapper();
  }

  public static ValidationResponseMapper_Factory create() {
    return INSTANCE;
  }
}
