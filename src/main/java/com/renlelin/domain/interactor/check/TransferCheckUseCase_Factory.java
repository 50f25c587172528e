/*
 * Builds TransferCheckUseCase instances for Dagger from three providers, one per constructor
 * argument. The providers are stored at construction and read only inside get. Each get call asks
 * every provider for a value and passes the three results to a new use case. create and
 * newInstance are static shortcuts for building the factory or the use case directly.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.check.CheckRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferCheckUseCase_Factory implements Factory<TransferCheckUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CheckRepository> repositoryProvider;

  public TransferCheckUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransferCheckUseCase get() {
    // A new use case is made on each call; whether the executor, thread and repository are shared
    // depends on the providers given.
    return new TransferCheckUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  public static TransferCheckUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    return new TransferCheckUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static TransferCheckUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      CheckRepository repository) {
    return new TransferCheckUseCase(threadExecutor, postExecutionThread, repository);
  }
}
