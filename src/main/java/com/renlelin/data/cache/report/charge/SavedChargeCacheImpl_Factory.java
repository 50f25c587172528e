/*
 * Builds SavedChargeCacheImpl for Dagger from a ThreadExecutor provider and a CacheDataBase
 * provider. create stores both providers in a new factory. Each get reads both providers and
 * passes their values to newInstance, which calls the injectable constructor. newInstance also
 * works on its own when the dependencies already exist.
 */
package com.renlelin.data.cache.report.charge;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedChargeCacheImpl_Factory implements Factory<SavedChargeCacheImpl> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<CacheDataBase> cacheDataBaseProvider;

  public SavedChargeCacheImpl_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.cacheDataBaseProvider = cacheDataBaseProvider;
  }

  @Override
  public SavedChargeCacheImpl get() {
    // The providers are queried on every call, so any sharing of executor or database between
    // caches comes from the providers' scope.
    return newInstance(threadExecutorProvider.get(), cacheDataBaseProvider.get());
  }

  public static SavedChargeCacheImpl_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    return new SavedChargeCacheImpl_Factory(threadExecutorProvider, cacheDataBaseProvider);
  }

  public static SavedChargeCacheImpl newInstance(ThreadExecutor threadExecutor,
      CacheDataBase cacheDataBase) {
    return new SavedChargeCacheImpl(threadExecutor, cacheDataBase);
  }
}
