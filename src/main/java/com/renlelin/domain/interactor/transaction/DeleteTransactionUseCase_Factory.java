/*
 * Builds DeleteTransactionUseCase instances from providers for the thread executor, the
 * post-execution thread and the delete repository. create wraps the three providers, and get draws
 * one value from each and passes them to newInstance, which calls the constructor. The provider
 * order here (executor, post-execution thread, repository) mirrors this constructor and differs
 * from the settings factory, so arguments must not be copied from one factory to the other.
 */
package com.renlelin.domain.interactor.transaction;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.transaction.DeleteTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteTransactionUseCase_Factory implements Factory<DeleteTransactionUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DeleteTransactionRepository> repositoryProvider;

  public DeleteTransactionUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteTransactionRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteTransactionUseCase get() {
    // Each call asks every provider again and returns a new use case; this factory keeps no
    // instance.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static DeleteTransactionUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteTransactionRepository> repositoryProvider) {
    return new DeleteTransactionUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static DeleteTransactionUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, DeleteTransactionRepository repository) {
    return new DeleteTransactionUseCase(threadExecutor, postExecutionThread, repository);
  }
}
