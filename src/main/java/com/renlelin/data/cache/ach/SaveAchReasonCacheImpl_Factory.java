/*
 * Factory that builds SaveAchReasonCacheImpl from two injected providers. get() asks both
 * providers for a ThreadExecutor and a CacheDataBase on every call and passes them to newInstance,
 * so whether instances are shared depends on the providers. create only wraps the providers, and
 * newInstance calls the constructor directly.
 */
package com.renlelin.data.cache.ach;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAchReasonCacheImpl_Factory implements Factory<SaveAchReasonCacheImpl> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<CacheDataBase> cacheDataBaseProvider;

  public SaveAchReasonCacheImpl_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.cacheDataBaseProvider = cacheDataBaseProvider;
  }

  @Override
  public SaveAchReasonCacheImpl get() {
    // Arguments follow the constructor's order: executor first, then database.
    return newInstance(threadExecutorProvider.get(), cacheDataBaseProvider.get());
  }

  public static SaveAchReasonCacheImpl_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    return new SaveAchReasonCacheImpl_Factory(threadExecutorProvider, cacheDataBaseProvider);
  }

  public static SaveAchReasonCacheImpl newInstance(ThreadExecutor threadExecutor,
      CacheDataBase cacheDataBase) {
    return new SaveAchReasonCacheImpl(threadExecutor, cacheDataBase);
  }
}
