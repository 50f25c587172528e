/*
 * Lets Dagger create CheckItemExistUseCase. The factory stores providers for the thread executor,
 * post-execution thread and charge repository; get reads each provider once per call and forwards
 * the values to newInstance, which invokes the constructor.
 */
package com.renlelin.domain.interactor.charge;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.charge.ChargeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckItemExistUseCase_Factory implements Factory<CheckItemExistUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ChargeRepository> repositoryProvider;

  public CheckItemExistUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChargeRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckItemExistUseCase get() {
    // Every get call builds a new use case; whether the executor, thread and repository are shared
    // depends on how the providers are bound.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static CheckItemExistUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChargeRepository> repositoryProvider) {
    return new CheckItemExistUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static CheckItemExistUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ChargeRepository repository) {
    // Argument order here must track the constructor, since all three parameters are passed by
    // position.
    return new CheckItemExistUseCase(threadExecutor, postExecutionThread, repository);
  }
}
