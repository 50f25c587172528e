/*
 * Builds SavedBillCacheImpl for Dagger's object graph from two providers, one for the
 * ThreadExecutor and one for the CacheDataBase. create wraps the providers in a factory. Each get
 * call asks both providers for their current values and hands them to newInstance, which calls the
 * injectable constructor. newInstance can also be called directly with dependencies already in
 * hand.
 */
package com.renlelin.data.cache.report.bill;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedBillCacheImpl_Factory implements Factory<SavedBillCacheImpl> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<CacheDataBase> cacheDataBaseProvider;

  public SavedBillCacheImpl_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.cacheDataBaseProvider = cacheDataBaseProvider;
  }

  @Override
  public SavedBillCacheImpl get() {
    // Both providers are read on every call, so whether two caches share an executor or database
    // depends on how those providers are scoped.
    return newInstance(threadExecutorProvider.get(), cacheDataBaseProvider.get());
  }

  public static SavedBillCacheImpl_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    return new SavedBillCacheImpl_Factory(threadExecutorProvider, cacheDataBaseProvider);
  }

  public static SavedBillCacheImpl newInstance(ThreadExecutor threadExecutor,
      CacheDataBase cacheDataBase) {
    return new SavedBillCacheImpl(threadExecutor, cacheDataBase);
  }
}
