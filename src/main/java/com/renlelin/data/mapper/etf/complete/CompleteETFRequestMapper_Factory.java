/*
 * Dagger factory for CompleteETFRequestMapper: create() always returns the one static instance,
 * and get() builds a new mapper on every call.
 */
package com.renlelin.data.mapper.etf.complete;

import dagger.internal.Factory;

public final class CompleteETFRequestMapper_Factory implements Factory<CompleteETFRequestMapper> {
  private static final CompleteETFRequestMapper_Factory INSTANCE = new CompleteETFRequestMapper_Factory();

  @Override
  public CompleteETFRequestMapper get() {
    return new CompleteETFRequestMapper();
  }

  public static CompleteETFRequestMapper_Factory create() {
    return INSTANCE;
  }
}
