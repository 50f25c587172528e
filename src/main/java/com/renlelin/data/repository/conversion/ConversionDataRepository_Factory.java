/*
 * Builds ConversionDataRepository for Dagger from one provider per constructor argument. Each
 * get() resolves both providers and passes the values to newInstance, so each call yields a new
 * repository. create() is a static equivalent of the constructor.
 */
package com.renlelin.data.repository.conversion;

import com.renlelin.data.datasource.conversion.ConversionOnlineDataSource;
import com.renlelin.data.mapper.convention.PanToIbanMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversionDataRepository_Factory implements Factory<ConversionDataRepository> {
  private final Provider<ConversionOnlineDataSource> onlineDataSourceProvider;

  private final Provider<PanToIbanMapper> mapperProvider;

  public ConversionDataRepository_Factory(Provider<ConversionOnlineDataSource> onlineDataSourceProvider, Provider<PanToIbanMapper> mapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ConversionDataRepository get() {
    // The factory caches nothing itself. Whether the data source or mapper is shared between
    // repositories depends on how those providers were bound.
    return newInstance(onlineDataSourceProvider.get(), mapperProvider.get());
  }

  public static ConversionDataRepository_Factory create(
      Provider<ConversionOnlineDataSource> onlineDataSourceProvider, Provider<PanToIbanMapper> mapperProvider
  ) {
    return new ConversionDataRepository_Factory(onlineDataSourceProvider, mapperProvider);
  }

  public static ConversionDataRepository newInstance(ConversionOnlineDataSource onlineDataSource,
      PanToIbanMapper mapper) {
    return new ConversionDataRepository(onlineDataSource, mapper);
  }
}
