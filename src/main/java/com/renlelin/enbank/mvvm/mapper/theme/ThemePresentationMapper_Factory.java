/*
 * Dagger factory for ThemePresentationMapper: create() returns one shared factory from a holder
 * class, but get() builds a new mapper through newInstance() each time.
 */
package com.renlelin.enbank.mvvm.mapper.theme;

import dagger.internal.Factory;

public final class ThemePresentationMapper_Factory implements Factory<ThemePresentationMapper> {
  @Override
  public ThemePresentationMapper get() {
    return newInstance();
  }

  public static ThemePresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThemePresentationMapper newInstance() {
    return new ThemePresentationMapper();
  }

  private static final class InstanceHolder {
    private static final ThemePresentationMapper_Factory INSTANCE = new ThemePresentationMapper_Factory();
  }
}
