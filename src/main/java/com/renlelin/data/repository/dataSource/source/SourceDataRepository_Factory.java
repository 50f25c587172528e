/*
 * Builds SourceDataRepository instances for Dagger from three providers matching its constructor:
 * the data source factory, the card mapper held as mapperProvider, and the deposit mapper. get()
 * forwards to the static provideInstance, and create() wraps the providers in a new factory
 * without reading them.
 */
package com.renlelin.data.repository.dataSource.source;

import com.renlelin.data.mapper.source.CardMapper;
import com.renlelin.data.mapper.source.DepositMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SourceDataRepository_Factory implements Factory<SourceDataRepository> {
  private final Provider<SourceDataSourceFactory> sourceDataSourceFactoryProvider;

  /**
   * Supplies the CardMapper, the repository's second constructor argument.
   */
  private final Provider<CardMapper> mapperProvider;

  private final Provider<DepositMapper> depositMapperProvider;

  public SourceDataRepository_Factory(
      Provider<SourceDataSourceFactory> sourceDataSourceFactoryProvider,
      Provider<CardMapper> mapperProvider, Provider<DepositMapper> depositMapperProvider) {
    this.sourceDataSourceFactoryProvider = sourceDataSourceFactoryProvider;
    this.mapperProvider = mapperProvider;
    this.depositMapperProvider = depositMapperProvider;
  }

  @Override
  public SourceDataRepository get() {
    // Returns a new repository on every call.
    return provideInstance(sourceDataSourceFactoryProvider, mapperProvider, depositMapperProvider);
  }

  public static SourceDataRepository provideInstance(
      Provider<SourceDataSourceFactory> sourceDataSourceFactoryProvider,
      Provider<CardMapper> mapperProvider, Provider<DepositMapper> depositMapperProvider) {
    // Each provider is read once, in constructor order.
    return new SourceDataRepository(sourceDataSourceFactoryProvider.get(), mapperProvider.get(), depositMapperProvider.get());
  }

  public static SourceDataRepository_Factory create(
      Provider<SourceDataSourceFactory> sourceDataSourceFactoryProvider,
      Provider<CardMapper> mapperProvider, Provider<DepositMapper> depositMapperProvider) {
    return new SourceDataRepository_Factory(sourceDataSourceFactoryProvider, mapperProvider, depositMapperProvider);
  }
}
