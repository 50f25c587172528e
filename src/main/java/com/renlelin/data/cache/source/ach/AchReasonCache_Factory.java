/*
 * Builds AchReasonCache for Dagger from a SaveAchReasonCache provider. get reads the provider on
 * each call and passes the value to newInstance, which calls the injectable constructor. create
 * wraps the provider in a new factory.
 */
package com.renlelin.data.cache.source.ach;

import com.renlelin.data.cache.ach.SaveAchReasonCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchReasonCache_Factory implements Factory<AchReasonCache> {
  private final Provider<SaveAchReasonCache> saveAchReasonCacheProvider;

  public AchReasonCache_Factory(Provider<SaveAchReasonCache> saveAchReasonCacheProvider) {
    this.saveAchReasonCacheProvider = saveAchReasonCacheProvider;
  }

  @Override
  public AchReasonCache get() {
    return newInstance(saveAchReasonCacheProvider.get());
  }

  public static AchReasonCache_Factory create(
      Provider<SaveAchReasonCache> saveAchReasonCacheProvider) {
    return new AchReasonCache_Factory(saveAchReasonCacheProvider);
  }

  public static AchReasonCache newInstance(SaveAchReasonCache saveAchReasonCache) {
    return new AchReasonCache(saveAchReasonCache);
  }
}
