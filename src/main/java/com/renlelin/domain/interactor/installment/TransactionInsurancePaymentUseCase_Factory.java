/*
 * Lets Dagger build TransactionInsurancePaymentUseCase objects. The constructor saves three
 * providers: the thread executor, the post-execution thread and the installment repository. get
 * asks each provider for a value and constructs a new use case from those values in that order.
 * create wraps given providers in a new factory, and newInstance builds the use case directly from
 * given values.
 */
package com.renlelin.domain.interactor.installment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.installment.InstallmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionInsurancePaymentUseCase_Factory implements Factory<TransactionInsurancePaymentUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InstallmentRepository> installmentRepositoryProvider;

  public TransactionInsurancePaymentUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InstallmentRepository> installmentRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.installmentRepositoryProvider = installmentRepositoryProvider;
  }

  @Override
  public TransactionInsurancePaymentUseCase get() {
    // Every get call yields a distinct use case; any sharing of its dependencies comes from the
    // providers, not from this factory.
    return new TransactionInsurancePaymentUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        installmentRepositoryProvider.get());
  }

  public static TransactionInsurancePaymentUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InstallmentRepository> installmentRepositoryProvider) {
    return new TransactionInsurancePaymentUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, installmentRepositoryProvider);
  }

  /**
   * Takes no providers, so no lookup happens; the arguments go straight to the use case
   * constructor.
   */
  public static TransactionInsurancePaymentUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      InstallmentRepository installmentRepository) {
    return new TransactionInsurancePaymentUseCase(threadExecutor, postExecutionThread, installmentRepository);
  }
}
