/*
 * Dagger factory for TransactionFeedbackApiService. get() constructs the service, then injects a
 * Retrofit from retrofitProvider into it, so every call makes a separate, fully injected instance.
 * create() and newInstance() are the static entry points that generated components use.
 */
package com.renlelin.data.network.api.transaction.feedback;

import com.renlelin.data.network.base.AbstractService_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransactionFeedbackApiService_Factory implements Factory<TransactionFeedbackApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public TransactionFeedbackApiService_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransactionFeedbackApiService get() {
    TransactionFeedbackApiService instance = newInstance();
    // Runs after construction because the no-argument constructor gets no Retrofit.
    AbstractService_MembersInjector.injectSetRetrofit(instance, retrofitProvider.get());
    return instance;
  }

  public static TransactionFeedbackApiService_Factory create(Provider<Retrofit> retrofitProvider) {
    return new TransactionFeedbackApiService_Factory(retrofitProvider);
  }

  public static TransactionFeedbackApiService newInstance() {
    return new TransactionFeedbackApiService();
  }
}
