/*
 * Creates GetSavedChargesUseCase for Dagger from three stored providers. create and the
 * constructor only store the providers, and nothing is resolved until get. get pulls the executor,
 * post-execution thread and charge repository and hands them to newInstance, which calls the
 * constructor.
 */
package com.renlelin.domain.interactor.charge;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.charge.ChargeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavedChargesUseCase_Factory implements Factory<GetSavedChargesUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ChargeRepository> repositoryProvider;

  public GetSavedChargesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChargeRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSavedChargesUseCase get() {
    // Providers are queried on every call, so each get returns a new use case built from whatever
    // instances the bindings currently supply.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetSavedChargesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChargeRepository> repositoryProvider) {
    return new GetSavedChargesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static GetSavedChargesUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ChargeRepository repository) {
    // Parameters are passed by position, so their order must stay in line with the use case
    // constructor.
    return new GetSavedChargesUseCase(threadExecutor, postExecutionThread, repository);
  }
}
