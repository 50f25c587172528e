/*
 * Builds ChargeCacheSource for Dagger from a SavedChargeCache provider. create wraps the provider,
 * and each get reads it and passes the value to newInstance, which calls the injectable
 * constructor.
 */
package com.renlelin.data.cache.source.charge;

import com.renlelin.data.cache.report.charge.SavedChargeCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeCacheSource_Factory implements Factory<ChargeCacheSource> {
  private final Provider<SavedChargeCache> cacheProvider;

  public ChargeCacheSource_Factory(Provider<SavedChargeCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ChargeCacheSource get() {
    return newInstance(cacheProvider.get());
  }

  public static ChargeCacheSource_Factory create(Provider<SavedChargeCache> cacheProvider) {
    return new ChargeCacheSource_Factory(cacheProvider);
  }

  public static ChargeCacheSource newInstance(SavedChargeCache cache) {
    return new ChargeCacheSource(cache);
  }
}
