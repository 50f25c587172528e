/*
 * Dagger factory for TransactionFeedbackDataRepository that holds Providers for the online data
 * source and the feedback mapper. Each get() asks both providers for a value and hands them to
 * newInstance, which calls the repository constructor.
 */
package com.renlelin.data.repository.transaction.feedback;

import com.renlelin.data.datasource.transaction.feedback.TransactionFeedbackOnlineDataSource;
import com.renlelin.data.mapper.transaction.feedback.TransactionFeedbackMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionFeedbackDataRepository_Factory implements Factory<TransactionFeedbackDataRepository> {
  private final Provider<TransactionFeedbackOnlineDataSource> onlineDataSourceProvider;

  private final Provider<TransactionFeedbackMapper> transactionFeedbackMapperProvider;

  public TransactionFeedbackDataRepository_Factory(
      Provider<TransactionFeedbackOnlineDataSource> onlineDataSourceProvider,
      Provider<TransactionFeedbackMapper> transactionFeedbackMapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.transactionFeedbackMapperProvider = transactionFeedbackMapperProvider;
  }

  @Override
  public TransactionFeedbackDataRepository get() {
    // Returns a new repository on every call; whether the data source or mapper is reused across
    // repositories depends only on how the providers are scoped.
    return newInstance(onlineDataSourceProvider.get(), transactionFeedbackMapperProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; nothing is resolved until get() is
   * called.
   */
  public static TransactionFeedbackDataRepository_Factory create(
      Provider<TransactionFeedbackOnlineDataSource> onlineDataSourceProvider,
      Provider<TransactionFeedbackMapper> transactionFeedbackMapperProvider) {
    return new TransactionFeedbackDataRepository_Factory(onlineDataSourceProvider, transactionFeedbackMapperProvider);
  }

  /**
   * Direct construction path that get() uses; callers can also call it with dependencies obtained
   * elsewhere.
   */
  public static TransactionFeedbackDataRepository newInstance(
      TransactionFeedbackOnlineDataSource onlineDataSource,
      TransactionFeedbackMapper transactionFeedbackMapper) {
    return new TransactionFeedbackDataRepository(onlineDataSource, transactionFeedbackMapper);
  }
}
