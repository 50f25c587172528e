/*
 * Dagger factory for MenuRequestMapper. The stateless factory is kept as one static instance, and
 * each get builds a new mapper.
 */
package com.renlelin.data.mapper.menu;

import dagger.internal.Factory;

public final class MenuRequestMapper_Factory implements Factory<MenuRequestMapper> {
  private static final MenuRequestMapper_Factory INSTANCE = new MenuRequestMapper_Factory();

  @Override
  public MenuRequestMapper get() {
    return new MenuRequestMapper();
  }

  public static MenuRequestMapper_Factory create() {
    return INSTANCE;
  }
}
