/*
 * Produces GetInstallmentListUseCase objects for Dagger. The constructor stores providers for the
 * thread executor, the post-execution thread and the installment repository. get turns them into a
 * new use case by calling each provider once, in constructor parameter order. The static create
 * gives a factory over given providers, and newInstance builds the use case from values already at
 * hand, bypassing providers.
 */
package com.renlelin.domain.interactor.installment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.installment.InstallmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInstallmentListUseCase_Factory implements Factory<GetInstallmentListUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InstallmentRepository> installmentRepositoryProvider;

  /**
   * Stores the providers without calling them.
   */
  public GetInstallmentListUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InstallmentRepository> installmentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.installmentRepositoryProvider = installmentRepositoryProvider;
  }

  @Override
  public GetInstallmentListUseCase get() {
    // Each call builds a separate use case; whether the use cases share a repository depends only
    // on how the repository provider is bound.
    return new GetInstallmentListUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        installmentRepositoryProvider.get());
  }

  public static GetInstallmentListUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InstallmentRepository> installmentRepositoryProvider) {
    return new GetInstallmentListUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, installmentRepositoryProvider);
  }

  public static GetInstallmentListUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      InstallmentRepository installmentRepository) {
    return new GetInstallmentListUseCase(threadExecutor, postExecutionThread, installmentRepository);
  }
}
