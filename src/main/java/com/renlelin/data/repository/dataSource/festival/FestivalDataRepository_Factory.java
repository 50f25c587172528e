/*
 * Builds FestivalDataRepository instances for Dagger from two Providers. get() hands off to the
 * static provideInstance, which takes one value from each provider and passes them to the
 * repository constructor. The static create only wraps the providers in a new factory. The factory
 * keeps no repository, so every get() call returns a new one.
 */
package com.renlelin.data.repository.dataSource.festival;

import com.renlelin.data.mapper.festival.FestivalItemResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FestivalDataRepository_Factory implements Factory<FestivalDataRepository> {
  private final Provider<FestivalDataSourceFactory> dataSourceFactoryProvider;

  private final Provider<FestivalItemResponseMapper> festivalItemResponseMapperProvider;

  public FestivalDataRepository_Factory(
      Provider<FestivalDataSourceFactory> dataSourceFactoryProvider,
      Provider<FestivalItemResponseMapper> festivalItemResponseMapperProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.festivalItemResponseMapperProvider = festivalItemResponseMapperProvider;
  }

  @Override
  public FestivalDataRepository get() {
    return provideInstance(dataSourceFactoryProvider, festivalItemResponseMapperProvider);
  }

  public static FestivalDataRepository provideInstance(
      Provider<FestivalDataSourceFactory> dataSourceFactoryProvider,
      Provider<FestivalItemResponseMapper> festivalItemResponseMapperProvider) {
    // Providers are asked in constructor-parameter order, the data source factory first. Whether
    // they return shared instances depends on their own scoping, not on this factory.
    return new FestivalDataRepository(
        dataSourceFactoryProvider.get(), festivalItemResponseMapperProvider.get());
  }

  public static FestivalDataRepository_Factory create(
      Provider<FestivalDataSourceFactory> dataSourceFactoryProvider,
      Provider<FestivalItemResponseMapper> festivalItemResponseMapperProvider) {
    return new FestivalDataRepository_Factory(
        dataSourceFactoryProvider, festivalItemResponseMapperProvider);
  }
}
