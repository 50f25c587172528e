/*
 * Creates CheckHolderInquiryUseCase objects for the Dagger Factory contract. The constructor
 * stores three providers. Each get() call then pulls one value from each provider in turn and
 * passes the three values to newInstance, which calls the use case constructor in the same
 * argument order.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.check.CheckRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckHolderInquiryUseCase_Factory implements Factory<CheckHolderInquiryUseCase> {
  /**
   * Providers are kept instead of values, so the dependencies are only resolved when get() runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CheckRepository> repositoryProvider;

  public CheckHolderInquiryUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // Nothing is null-checked here; a null provider fails with NullPointerException only when
    // get() dereferences it.
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckHolderInquiryUseCase get() {
    // Each call builds a new use case. Whether the executors and the repository are shared between
    // instances depends on the scoping of their providers.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static CheckHolderInquiryUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    return new CheckHolderInquiryUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static CheckHolderInquiryUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CheckRepository repository) {
    // Skips the providers entirely, for callers that already hold the three dependencies.
    return new CheckHolderInquiryUseCase(threadExecutor, postExecutionThread, repository);
  }
}
