/*
 * Makes GetInsuranceDebitsUseCase objects available to Dagger through its Factory interface. It
 * holds providers from construction for the thread executor, the post-execution thread and the
 * installment repository. get calls each provider once and passes the three values into a new use
 * case. create constructs the factory from providers, and newInstance constructs the use case from
 * resolved values without touching any provider.
 */
package com.renlelin.domain.interactor.installment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.installment.InstallmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInsuranceDebitsUseCase_Factory implements Factory<GetInsuranceDebitsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InstallmentRepository> installmentRepositoryProvider;

  public GetInsuranceDebitsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InstallmentRepository> installmentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.installmentRepositoryProvider = installmentRepositoryProvider;
  }

  @Override
  public GetInsuranceDebitsUseCase get() {
    // The providers are read on every call, so a provider bound to a fresh repository per request
    // gives each use case its own repository.
    return new GetInsuranceDebitsUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        installmentRepositoryProvider.get());
  }

  public static GetInsuranceDebitsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InstallmentRepository> installmentRepositoryProvider) {
    return new GetInsuranceDebitsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, installmentRepositoryProvider);
  }

  public static GetInsuranceDebitsUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      InstallmentRepository installmentRepository) {
    return new GetInsuranceDebitsUseCase(threadExecutor, postExecutionThread, installmentRepository);
  }
}
