/*
 * Dagger factory for MenuPresentationMapper: create() returns one shared factory, while get() and
 * newInstance() build a new mapper on every call because the mapper takes no dependencies.
 */
package com.renlelin.enbank.mvvm.mapper.menu;

import dagger.internal.Factory;

public final class MenuPresentationMapper_Factory implements Factory<MenuPresentationMapper> {
  @Override
  public MenuPresentationMapper get() {
    return newInstance();
  }

  public static MenuPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuPresentationMapper newInstance() {
    return new MenuPresentationMapper();
  }

  /**
   * The holder defers building the shared factory until create() first touches it, and class
   * initialisation runs it once.
   */
  private static final class InstanceHolder {
    private static final MenuPresentationMapper_Factory INSTANCE = new MenuPresentationMapper_Factory();
  }
}
