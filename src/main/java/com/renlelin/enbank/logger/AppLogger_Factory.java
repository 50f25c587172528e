/*
 * A single shared factory whose get() returns a new AppLogger on every call, since AppLogger has
 * no dependencies.
 */
package com.renlelin.enbank.logger;

import dagger.internal.Factory;

public final class AppLogger_Factory implements Factory<AppLogger> {
  private static final AppLogger_Factory INSTANCE = new AppLogger_Factory();

  @Override
  public AppLogger get() {
    return new AppLogger();
  }

  public static AppLogger_Factory create() {
    return INSTANCE;
  }
}
