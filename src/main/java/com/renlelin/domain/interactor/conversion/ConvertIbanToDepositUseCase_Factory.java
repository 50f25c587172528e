/*
 * Lets Dagger obtain ConvertIbanToDepositUseCase objects through the Factory interface. The
 * constructor stores one provider per dependency of the use case. get calls all three providers
 * and builds a new use case from their results, so two get calls give two distinct use case
 * objects. The static create builds the factory from providers, and newInstance builds the use
 * case straight from already resolved dependencies.
 */
package com.renlelin.domain.interactor.conversion;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.conversion.ConversionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvertIbanToDepositUseCase_Factory implements Factory<ConvertIbanToDepositUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ConversionRepository> conversionRepositoryProvider;

  public ConvertIbanToDepositUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ConversionRepository> conversionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.conversionRepositoryProvider = conversionRepositoryProvider;
  }

  @Override
  public ConvertIbanToDepositUseCase get() {
    // Providers are resolved here rather than in the factory constructor, so a repository is only
    // asked for when a use case is actually needed.
    return new ConvertIbanToDepositUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        conversionRepositoryProvider.get());
  }

  public static ConvertIbanToDepositUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ConversionRepository> conversionRepositoryProvider) {
    return new ConvertIbanToDepositUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, conversionRepositoryProvider);
  }

  public static ConvertIbanToDepositUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ConversionRepository conversionRepository) {
    return new ConvertIbanToDepositUseCase(threadExecutor, postExecutionThread, conversionRepository);
  }
}
