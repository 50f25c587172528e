/*
 * Dagger factory for FestivalItemResponseMapper: create() always returns the one static instance,
 * and get() builds a new mapper on every call.
 */
package com.renlelin.data.mapper.festival;

import dagger.internal.Factory;

public final class FestivalItemResponseMapper_Factory implements Factory<FestivalItemResponseMapper> {
  private static final FestivalItemResponseMapper_Factory INSTANCE = new FestivalItemResponseMapper_Factory();

  @Override
  public FestivalItemResponseMapper get() {
    return new FestivalItemResponseMapper();
  }

  public static FestivalItemResponseMapper_Factory create() {
    return INSTANCE;
  }
}
