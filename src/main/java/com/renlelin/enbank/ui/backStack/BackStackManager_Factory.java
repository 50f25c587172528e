/*
 * Supplies BackStackManager instances to the injector: create() returns one shared factory, built
 * lazily through the holder class, and get() builds a new manager on each call.
 */
package com.renlelin.enbank.ui.backStack;

import dagger.internal.Factory;

public final class BackStackManager_Factory implements Factory<BackStackManager> {
  @Override
  public BackStackManager get() {
    return newInstance();
  }

  public static BackStackManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BackStackManager newInstance() {
    return new BackStackManager();
  }

  private static final class InstanceHolder {
    private static final BackStackManager_Factory INSTANCE = new BackStackManager_Factory();
  }
}
