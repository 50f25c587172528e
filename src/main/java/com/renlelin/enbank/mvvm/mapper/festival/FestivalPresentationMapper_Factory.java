/*
 * Supplies FestivalPresentationMapper to Dagger: create() hands back one shared factory held in a
 * nested holder class that is initialized on first use, while get() and newInstance() construct a
 * new mapper on every call.
 */
package com.renlelin.enbank.mvvm.mapper.festival;

import dagger.internal.Factory;

public final class FestivalPresentationMapper_Factory implements Factory<FestivalPresentationMapper> {
  @Override
  public FestivalPresentationMapper get() {
    return newInstance();
  }

  public static FestivalPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FestivalPresentationMapper newInstance() {
    return new FestivalPresentationMapper();
  }

  private static final class InstanceHolder {
    private static final FestivalPresentationMapper_Factory INSTANCE = new FestivalPresentationMapper_Factory();
  }
}
