/*
 * Builds ConstantDataRepository instances for Dagger from two providers. create() only wraps the
 * providers, so no dependency is obtained until get() is called. get() then delegates to the
 * static provideInstance, which resolves both providers and calls the injected constructor.
 */
package com.renlelin.data.repository.dataSource.constant;

import com.renlelin.data.mapper.ConstantEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConstantDataRepository_Factory implements Factory<ConstantDataRepository> {
  /**
   * Kept unresolved, so each get() asks the provider again. This class holds no built repository,
   * so every get() returns a new one.
   */
  private final Provider<ConstantDataSourceFactory> constantDataSourceFactoryProvider;

  private final Provider<ConstantEntityMapper> constantListEntityMapperProvider;

  public ConstantDataRepository_Factory(
      Provider<ConstantDataSourceFactory> constantDataSourceFactoryProvider,
      Provider<ConstantEntityMapper> constantListEntityMapperProvider) {
    this.constantDataSourceFactoryProvider = constantDataSourceFactoryProvider;
    this.constantListEntityMapperProvider = constantListEntityMapperProvider;
  }

  @Override
  public ConstantDataRepository get() {
    return provideInstance(
        constantDataSourceFactoryProvider, constantListEntityMapperProvider);
  }

  public static ConstantDataRepository provideInstance(
      Provider<ConstantDataSourceFactory> constantDataSourceFactoryProvider,
      Provider<ConstantEntityMapper> constantListEntityMapperProvider) {
    // Providers are resolved in constructor order, data source factory first and then the mapper.
    // If the first throws, the mapper is never requested.
    return new ConstantDataRepository(
        constantDataSourceFactoryProvider.get(), constantListEntityMapperProvider.get());
  }

  public static ConstantDataRepository_Factory create(
      Provider<ConstantDataSourceFactory> constantDataSourceFactoryProvider,
      Provider<ConstantEntityMapper> constantListEntityMapperProvider) {
    return new ConstantDataRepository_Factory(
        constantDataSourceFactoryProvider, constantListEntityMapperProvider);
  }
}
