/*
 * Supplies AvailableInternetPackageOperatorsImp objects to Dagger from an executor provider and a
 * database provider. get pulls fresh values from both providers on every call and builds a new
 * object each time. The static methods let callers either wrap providers or pass ready
 * dependencies.
 */
package com.renlelin.data.cache.internetpackage.operator;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableInternetPackageOperatorsImp_Factory implements Factory<AvailableInternetPackageOperatorsImp> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<CacheDataBase> cacheDataBaseProvider;

  public AvailableInternetPackageOperatorsImp_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.cacheDataBaseProvider = cacheDataBaseProvider;
  }

  @Override
  public AvailableInternetPackageOperatorsImp get() {
    return newInstance(threadExecutorProvider.get(), cacheDataBaseProvider.get());
  }

  /**
   * Captures the providers without calling them, so resolution waits until get.
   */
  public static AvailableInternetPackageOperatorsImp_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    return new AvailableInternetPackageOperatorsImp_Factory(threadExecutorProvider, cacheDataBaseProvider);
  }

  /**
   * Builds the object straight from given dependencies, with no provider lookup.
   */
  public static AvailableInternetPackageOperatorsImp newInstance(ThreadExecutor threadExecutor,
      CacheDataBase cacheDataBase) {
    return new AvailableInternetPackageOperatorsImp(threadExecutor, cacheDataBase);
  }
}
