/*
 * Dagger factory for MenuMapper. create returns one shared static factory, and get returns a new
 * mapper each time.
 */
package com.renlelin.data.mapper.menu;

import dagger.internal.Factory;

public final class MenuMapper_Factory implements Factory<MenuMapper> {
  private static final MenuMapper_Factory INSTANCE = new MenuMapper_Factory();

  @Override
  public MenuMapper get() {
    return new MenuMapper();
  }

  public static MenuMapper_Factory create() {
    return INSTANCE;
  }
}
