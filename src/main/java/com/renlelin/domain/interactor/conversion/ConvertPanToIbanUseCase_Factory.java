/*
 * Creates ConvertPanToIbanUseCase objects for Dagger from three stored providers: thread executor,
 * post-execution thread and conversion repository. Each get call pulls one value from every
 * provider and constructs a new use case from them in that order. create returns a factory for
 * given providers, and newInstance constructs a use case from plain values without any provider.
 */
package com.renlelin.domain.interactor.conversion;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.conversion.ConversionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvertPanToIbanUseCase_Factory implements Factory<ConvertPanToIbanUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ConversionRepository> conversionRepositoryProvider;

  /**
   * The providers are only kept here; none is called until get runs.
   */
  public ConvertPanToIbanUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ConversionRepository> conversionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.conversionRepositoryProvider = conversionRepositoryProvider;
  }

  @Override
  public ConvertPanToIbanUseCase get() {
    // Builds one new use case per call, using whatever each provider returns at that moment.
    return new ConvertPanToIbanUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        conversionRepositoryProvider.get());
  }

  public static ConvertPanToIbanUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ConversionRepository> conversionRepositoryProvider) {
    return new ConvertPanToIbanUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, conversionRepositoryProvider);
  }

  public static ConvertPanToIbanUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ConversionRepository conversionRepository) {
    return new ConvertPanToIbanUseCase(threadExecutor, postExecutionThread, conversionRepository);
  }
}
