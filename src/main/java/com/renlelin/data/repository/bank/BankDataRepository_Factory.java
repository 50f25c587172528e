/*
 * Builds a BankDataRepository from three providers: the online source, the cache source and the
 * mapper. get pulls one value from each provider and passes them to newInstance, so each call
 * yields a new repository.
 */
package com.renlelin.data.repository.bank;

import com.renlelin.data.datasource.bank.BankCacheDataSource;
import com.renlelin.data.datasource.bank.BankOnlineDataSource;
import com.renlelin.data.mapper.bank.BankMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankDataRepository_Factory implements Factory<BankDataRepository> {
  private final Provider<BankOnlineDataSource> onlineDataSourceProvider;
  private final Provider<BankCacheDataSource> cacheDataSourceProvider;
  private final Provider<BankMapper> mapperProvider;

  public BankDataRepository_Factory(Provider<BankOnlineDataSource> onlineDataSourceProvider, Provider<BankCacheDataSource> cacheDataSourceProvider, Provider<BankMapper> mapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BankDataRepository get() {
    // Values go in constructor order: online source, cache source, mapper. The three types differ,
    // so a wrong order fails to compile rather than mixing up sources.
    return newInstance(onlineDataSourceProvider.get(), cacheDataSourceProvider.get(), mapperProvider.get());
  }

  public static BankDataRepository_Factory create(Provider<BankOnlineDataSource> onlineDataSourceProvider, Provider<BankCacheDataSource> cacheDataSourceProvider, Provider<BankMapper> mapperProvider) {
    return new BankDataRepository_Factory(onlineDataSourceProvider, cacheDataSourceProvider, mapperProvider);
  }

  /**
   * Builds a repository from instances the caller already holds, without going through providers.
   */
  public static BankDataRepository newInstance(BankOnlineDataSource onlineDataSource, BankCacheDataSource cacheDataSource, BankMapper mapper) {
    return new BankDataRepository(onlineDataSource, cacheDataSource, mapper);
  }
}
