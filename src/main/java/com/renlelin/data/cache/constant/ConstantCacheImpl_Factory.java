/*
 * Factory that builds ConstantCacheImpl from two injected providers. get() asks both providers for
 * a CacheDataBase and a ThreadExecutor on every call and passes them to newInstance in the
 * constructor's order. create only wraps the providers, and newInstance calls the constructor
 * directly.
 */
package com.renlelin.data.cache.constant;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConstantCacheImpl_Factory implements Factory<ConstantCacheImpl> {
  private final Provider<CacheDataBase> cacheDataBaseProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public ConstantCacheImpl_Factory(
      Provider<CacheDataBase> cacheDataBaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.cacheDataBaseProvider = cacheDataBaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public ConstantCacheImpl get() {
    return newInstance(cacheDataBaseProvider.get(), threadExecutorProvider.get());
  }

  public static ConstantCacheImpl_Factory create(
      Provider<CacheDataBase> cacheDataBaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new ConstantCacheImpl_Factory(cacheDataBaseProvider, threadExecutorProvider);
  }

  public static ConstantCacheImpl newInstance(CacheDataBase cacheDataBase,
      ThreadExecutor threadExecutor) {
    return new ConstantCacheImpl(cacheDataBase, threadExecutor);
  }
}
