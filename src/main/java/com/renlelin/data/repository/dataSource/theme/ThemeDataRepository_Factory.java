/*
 * Dagger Factory that builds ThemeDataRepository from two Providers. create wraps the providers in
 * a new factory, get forwards them to provideInstance, and provideInstance reads one
 * ThemeDataSourceFactory and one ThemeMapper and passes them to the package-private constructor,
 * which it can reach only because it sits in the same package.
 */
package com.renlelin.data.repository.dataSource.theme;

import com.renlelin.data.mapper.theme.ThemeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeDataRepository_Factory implements Factory<ThemeDataRepository> {
  private final Provider<ThemeDataSourceFactory> dataSourceFactoryProvider;

  private final Provider<ThemeMapper> mapperProvider;

  public ThemeDataRepository_Factory(Provider<ThemeDataSourceFactory> dataSourceFactoryProvider,
      Provider<ThemeMapper> mapperProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ThemeDataRepository get() {
    return provideInstance(dataSourceFactoryProvider, mapperProvider);
  }

  /**
   * Reads each Provider once per build, so the repository receives whatever instance the provider
   * yields at that call; this class keeps no instance between calls.
   */
  public static ThemeDataRepository provideInstance(
      Provider<ThemeDataSourceFactory> dataSourceFactoryProvider,
      Provider<ThemeMapper> mapperProvider) {
    return new ThemeDataRepository(
        dataSourceFactoryProvider.get(), 
        mapperProvider.get());
  }

  public static ThemeDataRepository_Factory create(
      Provider<ThemeDataSourceFactory> dataSourceFactoryProvider,
      Provider<ThemeMapper> mapperProvider) {
    return new ThemeDataRepository_Factory(dataSourceFactoryProvider, mapperProvider);
  }
}
