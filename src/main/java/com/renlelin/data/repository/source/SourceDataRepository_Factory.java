/*
 * Dagger factory for SourceDataRepository. It stores three Providers, one per constructor
 * argument, and on each get() pulls a value from every provider to build a new repository.
 */
package com.renlelin.data.repository.source;

import com.renlelin.data.datasource.source.SourceOnlineDataSource;
import com.renlelin.data.mapper.source.CardMapper;
import com.renlelin.data.mapper.source.DepositMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourceDataRepository_Factory implements Factory<SourceDataRepository> {
  private final Provider<SourceOnlineDataSource> onlineDataSourceProvider;

  /**
   * Supplies the CardMapper; the field name leaves out "card", but this value goes into the
   * cardMapper argument of newInstance.
   */
  private final Provider<CardMapper> mapperProvider;

  private final Provider<DepositMapper> depositMapperProvider;

  public SourceDataRepository_Factory(Provider<SourceOnlineDataSource> onlineDataSourceProvider,
      Provider<CardMapper> mapperProvider, Provider<DepositMapper> depositMapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.mapperProvider = mapperProvider;
    this.depositMapperProvider = depositMapperProvider;
  }

  @Override
  public SourceDataRepository get() {
    // Arguments must follow newInstance's order: data source, card mapper, deposit mapper. The two
    // mappers have different types, so swapping them would not compile.
    return newInstance(onlineDataSourceProvider.get(), mapperProvider.get(), depositMapperProvider.get());
  }

  public static SourceDataRepository_Factory create(
      Provider<SourceOnlineDataSource> onlineDataSourceProvider,
      Provider<CardMapper> mapperProvider, Provider<DepositMapper> depositMapperProvider) {
    return new SourceDataRepository_Factory(onlineDataSourceProvider, mapperProvider, depositMapperProvider);
  }

  public static SourceDataRepository newInstance(SourceOnlineDataSource onlineDataSource,
      CardMapper cardMapper, DepositMapper depositMapper) {
    return new SourceDataRepository(onlineDataSource, cardMapper, depositMapper);
  }
}
