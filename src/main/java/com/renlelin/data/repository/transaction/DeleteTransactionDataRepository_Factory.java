/*
 * Dagger factory for DeleteTransactionDataRepository. create wraps one Provider for the online
 * data source and one for the mapper, and each get() builds a new repository from fresh values of
 * both.
 */
package com.renlelin.data.repository.transaction;

import com.renlelin.data.datasource.transaction.delete.DeleteTransactionOnlineDataSource;
import com.renlelin.data.mapper.transaction.DeleteTransactionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTransactionDataRepository_Factory implements Factory<DeleteTransactionDataRepository> {
  private final Provider<DeleteTransactionOnlineDataSource> onlineDataSourceProvider;

  private final Provider<DeleteTransactionMapper> mapperProvider;

  public DeleteTransactionDataRepository_Factory(
      Provider<DeleteTransactionOnlineDataSource> onlineDataSourceProvider,
      Provider<DeleteTransactionMapper> mapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DeleteTransactionDataRepository get() {
    // Delegates to newInstance, so the constructor call lives in one place shared with callers
    // that supply dependencies directly.
    return newInstance(onlineDataSourceProvider.get(), mapperProvider.get());
  }

  public static DeleteTransactionDataRepository_Factory create(
      Provider<DeleteTransactionOnlineDataSource> onlineDataSourceProvider,
      Provider<DeleteTransactionMapper> mapperProvider) {
    return new DeleteTransactionDataRepository_Factory(onlineDataSourceProvider, mapperProvider);
  }

  /**
   * Bypasses the providers entirely; the caller owns the lifetimes of the instances it passes in.
   */
  public static DeleteTransactionDataRepository newInstance(
      DeleteTransactionOnlineDataSource onlineDataSource, DeleteTransactionMapper mapper) {
    return new DeleteTransactionDataRepository(onlineDataSource, mapper);
  }
}
