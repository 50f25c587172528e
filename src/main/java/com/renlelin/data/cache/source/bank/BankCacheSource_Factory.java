/*
 * Dagger factory for BankCacheSource: it holds a Context provider and builds a new BankCacheSource
 * from it on each get call.
 */
package com.renlelin.data.cache.source.bank;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCacheSource_Factory implements Factory<BankCacheSource> {
  private final Provider<Context> contextProvider;

  public BankCacheSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BankCacheSource get() {
    return newInstance(contextProvider.get());
  }

  public static BankCacheSource_Factory create(Provider<Context> contextProvider) {
    return new BankCacheSource_Factory(contextProvider);
  }

  /**
   * Static path that builds directly from a ready Context without a provider; get delegates to it.
   */
  public static BankCacheSource newInstance(Context context) {
    return new BankCacheSource(context);
  }
}
