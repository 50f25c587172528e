/*
 * Dagger factory for AppReleaseNote. It needs no inputs, so create returns one shared instance
 * that the holder class builds on first use, while get and newInstance construct a new sheet on
 * each call.
 */
package com.renlelin.enbank.model.version;

import dagger.internal.Factory;

public final class AppReleaseNote_Factory implements Factory<AppReleaseNote> {
  @Override
  public AppReleaseNote get() {
    return newInstance();
  }

  public static AppReleaseNote_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppReleaseNote newInstance() {
    return new AppReleaseNote();
  }

  private static final class InstanceHolder {
    private static final AppReleaseNote_Factory INSTANCE = new AppReleaseNote_Factory();
  }
}
