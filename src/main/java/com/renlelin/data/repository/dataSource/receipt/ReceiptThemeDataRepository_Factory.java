/*
 * Builds ReceiptThemeDataRepository instances for Dagger from two providers, one per constructor
 * argument. get() delegates to the static provideInstance, which pulls a value from each provider
 * and calls the constructor. create() wraps the providers in a new factory.
 */
package com.renlelin.data.repository.dataSource.receipt;

import com.renlelin.data.mapper.receipt.ReceiptThemeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptThemeDataRepository_Factory implements Factory<ReceiptThemeDataRepository> {
  private final Provider<ReceiptThemeDataSourceFactory> dataSourceFactoryProvider;

  private final Provider<ReceiptThemeMapper> receiptThemeMapperProvider;

  public ReceiptThemeDataRepository_Factory(
      Provider<ReceiptThemeDataSourceFactory> dataSourceFactoryProvider,
      Provider<ReceiptThemeMapper> receiptThemeMapperProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.receiptThemeMapperProvider = receiptThemeMapperProvider;
  }

  @Override
  public ReceiptThemeDataRepository get() {
    // Each call constructs a new repository. Whether the data source factory and mapper inside it
    // are shared depends on how their providers are scoped.
    return provideInstance(dataSourceFactoryProvider, receiptThemeMapperProvider);
  }

  public static ReceiptThemeDataRepository provideInstance(
      Provider<ReceiptThemeDataSourceFactory> dataSourceFactoryProvider,
      Provider<ReceiptThemeMapper> receiptThemeMapperProvider) {
    return new ReceiptThemeDataRepository(dataSourceFactoryProvider.get(), receiptThemeMapperProvider.get());
  }

  public static ReceiptThemeDataRepository_Factory create(
      Provider<ReceiptThemeDataSourceFactory> dataSourceFactoryProvider,
      Provider<ReceiptThemeMapper> receiptThemeMapperProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new ReceiptThemeDataRepository_Factory(dataSourceFactoryProvider, receiptThemeMapperProvider);
  }
}
