/*
 * Dagger factory for CompleteETFResponseMapper: create() always returns the one static instance,
 * and get() builds a new mapper on every call.
 */
package com.renlelin.data.mapper.etf.complete;

import dagger.internal.Factory;

public final class CompleteETFResponseMapper_Factory implements Factory<CompleteETFResponseMapper> {
  private static final CompleteETFResponseMapper_Factory INSTANCE = new CompleteETFResponseMapper_Factory();

  @Override
  public CompleteETFResponseMapper get() {
    return new CompleteETFResponseMapper();
  }

  public static CompleteETFResponseMapper_Factory create() {
    return INSTANCE;
  }
}
