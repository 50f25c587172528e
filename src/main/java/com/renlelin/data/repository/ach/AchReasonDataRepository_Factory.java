/*
 * Implements a Dagger Factory that builds AchReasonDataRepository instances from three providers,
 * one per constructor argument. create wraps the providers, and get pulls a value from each and
 * passes them to newInstance, which calls the constructor.
 */
package com.renlelin.data.repository.ach;

import com.renlelin.data.datasource.ach.AchReasonCacheDataSource;
import com.renlelin.data.datasource.ach.AchReasonOnlineDataSource;
import com.renlelin.data.mapper.ach.AchReasonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchReasonDataRepository_Factory implements Factory<AchReasonDataRepository> {
  /**
   * The providers are held, not resolved, so each dependency is fetched only when get runs.
   */
  private final Provider<AchReasonOnlineDataSource> onlineDataSourceProvider;

  private final Provider<AchReasonCacheDataSource> cacheDataSourceProvider;

  private final Provider<AchReasonMapper> achReasonMapperProvider;

  public AchReasonDataRepository_Factory(
      Provider<AchReasonOnlineDataSource> onlineDataSourceProvider,
      Provider<AchReasonCacheDataSource> cacheDataSourceProvider,
      Provider<AchReasonMapper> achReasonMapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.achReasonMapperProvider = achReasonMapperProvider;
  }

  /**
   * Each call asks every provider again, so whether the dependencies are shared depends on what
   * the providers return.
   */
  @Override
  public AchReasonDataRepository get() {
    return newInstance(onlineDataSourceProvider.get(), cacheDataSourceProvider.get(), achReasonMapperProvider.get());
  }

  public static AchReasonDataRepository_Factory create(
      Provider<AchReasonOnlineDataSource> onlineDataSourceProvider,
      Provider<AchReasonCacheDataSource> cacheDataSourceProvider,
      Provider<AchReasonMapper> achReasonMapperProvider) {
    return new AchReasonDataRepository_Factory(onlineDataSourceProvider, cacheDataSourceProvider, achReasonMapperProvider);
  }

  /**
   * Static entry that builds the repository from already resolved dependencies without going
   * through any provider.
   */
  public static AchReasonDataRepository newInstance(
      AchReasonOnlineDataSource onlineDataSource, AchReasonCacheDataSource cacheDataSource,
      AchReasonMapper achReasonMapper) {
    return new AchReasonDataRepository(onlineDataSource, cacheDataSource, achReasonMapper);
  }
}
