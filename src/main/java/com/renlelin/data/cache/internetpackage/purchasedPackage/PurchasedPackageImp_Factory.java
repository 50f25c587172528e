/*
 * Produces PurchasedPackageImp objects for Dagger from an executor provider and a database
 * provider. get queries both providers and builds a new object on every call. create wraps
 * providers, and newInstance takes dependencies the caller already has.
 */
package com.renlelin.data.cache.internetpackage.purchasedPackage;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasedPackageImp_Factory implements Factory<PurchasedPackageImp> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<CacheDataBase> cacheDataBaseProvider;

  public PurchasedPackageImp_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.cacheDataBaseProvider = cacheDataBaseProvider;
  }

  @Override
  public PurchasedPackageImp get() {
    return newInstance(threadExecutorProvider.get(), cacheDataBaseProvider.get());
  }

  /**
   * Stores the providers only, and fetches nothing until get runs.
   */
  public static PurchasedPackageImp_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CacheDataBase> cacheDataBaseProvider) {
    return new PurchasedPackageImp_Factory(threadExecutorProvider, cacheDataBaseProvider);
  }

  /**
   * Constructs the object directly from supplied dependencies.
   */
  public static PurchasedPackageImp newInstance(ThreadExecutor threadExecutor,
      CacheDataBase cacheDataBase) {
    return new PurchasedPackageImp(threadExecutor, cacheDataBase);
  }
}
