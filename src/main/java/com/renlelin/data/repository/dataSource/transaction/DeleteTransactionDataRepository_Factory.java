/*
 * Dagger Factory for DeleteTransactionDataRepository that holds Providers for its data source
 * factory and its mapper. create builds this factory from them, get forwards both to
 * provideInstance, and provideInstance reads each provider once and calls the public constructor
 * with the results.
 */
package com.renlelin.data.repository.dataSource.transaction;

import com.renlelin.data.mapper.transaction.DeleteTransactionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTransactionDataRepository_Factory implements Factory<DeleteTransactionDataRepository> {
  /**
   * A Provider rather than a resolved instance, so no data source factory exists until get runs.
   */
  private final Provider<DeleteTransActionDataSourceFactory> deleteTransActionDataSourceFactoryProvider;

  private final Provider<DeleteTransactionMapper> mapperProvider;

  public DeleteTransactionDataRepository_Factory(
      Provider<DeleteTransActionDataSourceFactory> deleteTransActionDataSourceFactoryProvider,
      Provider<DeleteTransactionMapper> mapperProvider) {
    this.deleteTransActionDataSourceFactoryProvider = deleteTransActionDataSourceFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DeleteTransactionDataRepository get() {
    return provideInstance(deleteTransActionDataSourceFactoryProvider, mapperProvider);
  }

  public static DeleteTransactionDataRepository provideInstance(
      Provider<DeleteTransActionDataSourceFactory> deleteTransActionDataSourceFactoryProvider,
      Provider<DeleteTransactionMapper> mapperProvider) {
    // Argument order must match the constructor: data source factory first, mapper second.
    return new DeleteTransactionDataRepository(
        deleteTransActionDataSourceFactoryProvider.get(), 
        mapperProvider.get());
  }

  public static DeleteTransactionDataRepository_Factory create(
      Provider<DeleteTransActionDataSourceFactory> deleteTransActionDataSourceFactoryProvider,
      Provider<DeleteTransactionMapper> mapperProvider) {
    return new DeleteTransactionDataRepository_Factory(deleteTransActionDataSourceFactoryProvider, mapperProvider);
  }
}
