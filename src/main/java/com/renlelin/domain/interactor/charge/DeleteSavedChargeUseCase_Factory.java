/*
 * Produces DeleteSavedChargeUseCase objects for Dagger. The factory keeps the three providers
 * given to create or the constructor. get asks each provider for a value at call time and passes
 * them to newInstance, which constructs the use case with the executor, post-execution thread and
 * charge repository in that order.
 */
package com.renlelin.domain.interactor.charge;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.charge.ChargeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteSavedChargeUseCase_Factory implements Factory<DeleteSavedChargeUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ChargeRepository> repositoryProvider;

  public DeleteSavedChargeUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChargeRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteSavedChargeUseCase get() {
    // A new use case is built on each get call, so callers of this factory never share one
    // instance through it.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static DeleteSavedChargeUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChargeRepository> repositoryProvider) {
    return new DeleteSavedChargeUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static DeleteSavedChargeUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ChargeRepository repository) {
    // Usable directly when the three dependencies are already at hand, bypassing the providers.
    return new DeleteSavedChargeUseCase(threadExecutor, postExecutionThread, repository);
  }
}
