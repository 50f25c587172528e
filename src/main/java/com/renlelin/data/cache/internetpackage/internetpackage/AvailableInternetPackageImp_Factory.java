/*
 * Builds AvailableInternetPackageImp objects for Dagger from two providers, one for the executor
 * and one for the database holder. Every get call asks both providers again and constructs a new
 * object, so nothing here keeps a built instance.
 */
package com.renlelin.data.cache.internetpackage.internetpackage;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableInternetPackageImp_Factory implements Factory<AvailableInternetPackageImp> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<CacheDataBase> cacheDataBaseProvider;

  public AvailableInternetPackageImp_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.cacheDataBaseProvider = cacheDataBaseProvider;
  }

  @Override
  public AvailableInternetPackageImp get() {
    return newInstance(threadExecutorProvider.get(), cacheDataBaseProvider.get());
  }

  /**
   * Only stores the providers, and no dependency is fetched until get is called.
   */
  public static AvailableInternetPackageImp_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    return new AvailableInternetPackageImp_Factory(threadExecutorProvider, cacheDataBaseProvider);
  }

  /**
   * Bypasses the providers so a caller that already holds both dependencies can build the object
   * directly.
   */
  public static AvailableInternetPackageImp newInstance(ThreadExecutor threadExecutor,
      CacheDataBase cacheDataBase) {
    return new AvailableInternetPackageImp(threadExecutor, cacheDataBase);
  }
}
