/*
 * Dagger factory that builds ReceiptThemeDataRepository instances. It holds one Provider per
 * constructor argument, asks each provider for a value on every get() call, and passes both values
 * to the repository constructor.
 */
package com.renlelin.data.repository.receipt;

import com.renlelin.data.datasource.receipt.ReceiptThemeOnlineDataSource;
import com.renlelin.data.mapper.receipt.ReceiptThemeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptThemeDataRepository_Factory implements Factory<ReceiptThemeDataRepository> {
  private final Provider<ReceiptThemeOnlineDataSource> onlineDataSourceProvider;

  private final Provider<ReceiptThemeMapper> receiptThemeMapperProvider;

  public ReceiptThemeDataRepository_Factory(
      Provider<ReceiptThemeOnlineDataSource> onlineDataSourceProvider,
      Provider<ReceiptThemeMapper> receiptThemeMapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.receiptThemeMapperProvider = receiptThemeMapperProvider;
  }

  @Override
  public ReceiptThemeDataRepository get() {
    // Each call asks both providers afresh, so how those providers are scoped decides whether the
    // data source and mapper are shared or new.
    return newInstance(onlineDataSourceProvider.get(), receiptThemeMapperProvider.get());
  }

  /**
   * Only wraps the two providers; no repository or dependency is built until get() is called.
   */
  public static ReceiptThemeDataRepository_Factory create(
      Provider<ReceiptThemeOnlineDataSource> onlineDataSourceProvider,
      Provider<ReceiptThemeMapper> receiptThemeMapperProvider) {
    return new ReceiptThemeDataRepository_Factory(onlineDataSourceProvider, receiptThemeMapperProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the repository directly, without going
   * through the providers.
   */
  public static ReceiptThemeDataRepository newInstance(
      ReceiptThemeOnlineDataSource onlineDataSource, ReceiptThemeMapper receiptThemeMapper) {
    return new ReceiptThemeDataRepository(onlineDataSource, receiptThemeMapper);
  }
}
