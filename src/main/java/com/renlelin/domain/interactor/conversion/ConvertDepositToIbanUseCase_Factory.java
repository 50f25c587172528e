/*
 * Supplies ConvertDepositToIbanUseCase objects through Dagger's Factory interface. It keeps three
 * providers from the constructor: the thread executor, the post-execution thread and the
 * conversion repository. get reads each of them once and passes the values, in constructor order,
 * to a fresh use case. The static create wraps given providers in a new factory, while newInstance
 * skips providers and builds the use case from ready values.
 */
package com.renlelin.domain.interactor.conversion;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.conversion.ConversionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvertDepositToIbanUseCase_Factory implements Factory<ConvertDepositToIbanUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ConversionRepository> conversionRepositoryProvider;

  public ConvertDepositToIbanUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ConversionRepository> conversionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.conversionRepositoryProvider = conversionRepositoryProvider;
  }

  @Override
  public ConvertDepositToIbanUseCase get() {
    // Argument order must match the use case constructor: executor, then post-execution thread,
    // then repository, since each position expects its own type.
    return new ConvertDepositToIbanUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        conversionRepositoryProvider.get());
  }

  public static ConvertDepositToIbanUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ConversionRepository> conversionRepositoryProvider) {
    return new ConvertDepositToIbanUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, conversionRepositoryProvider);
  }

  public static ConvertDepositToIbanUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ConversionRepository conversionRepository) {
    return new ConvertDepositToIbanUseCase(threadExecutor, postExecutionThread, conversionRepository);
  }
}
