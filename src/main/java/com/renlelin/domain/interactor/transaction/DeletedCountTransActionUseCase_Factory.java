/*
 * Dagger factory that builds DeletedCountTransActionUseCase objects from three providers. create
 * only stores the providers, and get calls provideInstance. provideInstance takes one value from
 * each provider and passes them to the use case constructor. Nothing is cached, so every get call
 * builds a new use case.
 */
package com.renlelin.domain.interactor.transaction;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.transaction.DeleteTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletedCountTransActionUseCase_Factory implements Factory<DeletedCountTransActionUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<DeleteTransactionRepository> repositoryProvider;

  public DeletedCountTransActionUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteTransactionRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeletedCountTransActionUseCase get() {
    // Delegates to the static provideInstance so that instance callers and static callers go
    // through one construction path.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static DeletedCountTransActionUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteTransactionRepository> repositoryProvider) {
    // Providers are read in constructor order (executor, post-execution thread, repository) on
    // every call, so their own scoping decides whether dependencies are shared.
    return new DeletedCountTransActionUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static DeletedCountTransActionUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<DeleteTransactionRepository> repositoryProvider) {
    // Only keeps the providers; none of them is asked for a value until get is called.
    return new DeletedCountTransActionUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }
}
