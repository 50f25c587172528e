/*
 * Builds CheckDataRepository for dependency injection. create wraps the two providers, get
 * resolves both and builds a new repository on every call, and newInstance builds one from parts
 * that are already resolved. Both paths pass the data source first and the mapper second, matching
 * the repository constructor.
 */
package com.renlelin.data.repository.check;

import com.renlelin.data.datasource.check.CheckOnlineDataSource;
import com.renlelin.data.mapper.check.CheckMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckDataRepository_Factory implements Factory<CheckDataRepository> {
  private final Provider<CheckOnlineDataSource> onlineDataSourceProvider;

  private final Provider<CheckMapper> mapperProvider;

  public CheckDataRepository_Factory(Provider<CheckOnlineDataSource> onlineDataSourceProvider,
      Provider<CheckMapper> mapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CheckDataRepository get() {
    // Each call asks both providers again, so this factory shares no instance by itself.
    return newInstance(onlineDataSourceProvider.get(), mapperProvider.get());
  }

  public static CheckDataRepository_Factory create(
      Provider<CheckOnlineDataSource> onlineDataSourceProvider,
      Provider<CheckMapper> mapperProvider) {
    return new CheckDataRepository_Factory(onlineDataSourceProvider, mapperProvider);
  }

  public static CheckDataRepository newInstance(CheckOnlineDataSource onlineDataSource,
      CheckMapper mapper) {
    return new CheckDataRepository(onlineDataSource, mapper);
  }
}
