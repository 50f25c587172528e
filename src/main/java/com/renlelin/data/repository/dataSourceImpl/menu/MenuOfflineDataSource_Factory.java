/*
 * Supplies MenuOfflineDataSource for injection. get and provideInstance each call the no-argument
 * constructor and return a fresh object per call, while create always hands back the one static
 * factory.
 */
package com.renlelin.data.repository.dataSourceImpl.menu;

import dagger.internal.Factory;

public final class MenuOfflineDataSource_Factory implements Factory<MenuOfflineDataSource> {
  private static final MenuOfflineDataSource_Factory INSTANCE = new MenuOfflineDataSource_Factory();

  @Override
  public MenuOfflineDataSource get() {
    return provideInstance();
  }

  public static MenuOfflineDataSource provideInstance() {
    return new MenuOfflineDataSource();
  }

  public static MenuOfflineDataSource_Factory create() {
    return INSTANCE;
  }
}
