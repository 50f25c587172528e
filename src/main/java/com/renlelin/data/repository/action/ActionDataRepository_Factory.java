/*
 * Creates ActionDataRepository instances from a CacheDataBase provider. get reads the provider on
 * each call, and the static newInstance lets code that already holds a database build a repository
 * directly.
 */
package com.renlelin.data.repository.action;

import com.renlelin.data.cache.base.CacheDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionDataRepository_Factory implements Factory<ActionDataRepository> {
  private final Provider<CacheDataBase> cacheDataBaseProvider;

  public ActionDataRepository_Factory(Provider<CacheDataBase> cacheDataBaseProvider) {
    this.cacheDataBaseProvider = cacheDataBaseProvider;
  }

  @Override
  public ActionDataRepository get() {
    // Each call builds a new repository around whatever database the provider returns at that
    // moment.
    return newInstance(cacheDataBaseProvider.get());
  }

  public static ActionDataRepository_Factory create(Provider<CacheDataBase> cacheDataBaseProvider) {
    return new ActionDataRepository_Factory(cacheDataBaseProvider);
  }

  public static ActionDataRepository newInstance(CacheDataBase cacheDataBase) {
    return new ActionDataRepository(cacheDataBase);
  }
}
