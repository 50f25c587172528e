/*
 * Gives Dagger a way to make PayInsuranceUseCase objects. It keeps a provider for each of the use
 * case's three dependencies. On get, it obtains one value from each and builds a new use case with
 * them in constructor order. The static create returns a factory over supplied providers, and
 * newInstance builds a use case from supplied values.
 */
package com.renlelin.domain.interactor.installment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.installment.InstallmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayInsuranceUseCase_Factory implements Factory<PayInsuranceUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InstallmentRepository> installmentRepositoryProvider;

  /**
   * Only stores the providers; each is called later, once per get.
   */
  public PayInsuranceUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InstallmentRepository> installmentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.installmentRepositoryProvider = installmentRepositoryProvider;
  }

  @Override
  public PayInsuranceUseCase get() {
    // Builds a new use case on each call; nothing is cached in this factory.
    return new PayInsuranceUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        installmentRepositoryProvider.get());
  }

  public static PayInsuranceUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InstallmentRepository> installmentRepositoryProvider) {
    return new PayInsuranceUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, installmentRepositoryProvider);
  }

  public static PayInsuranceUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      InstallmentRepository installmentRepository) {
    return new PayInsuranceUseCase(threadExecutor, postExecutionThread, installmentRepository);
  }
}
