/*
 * Supplies BillCompaniesUseCase objects to Dagger by holding one provider per constructor
 * argument. The static create method builds the factory, get resolves the three providers at call
 * time and hands their values to newInstance, and newInstance is the single place that calls the
 * constructor.
 */
package com.renlelin.domain.interactor.bill.companies;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.bill.companies.BillCompaniesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillCompaniesUseCase_Factory implements Factory<BillCompaniesUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<BillCompaniesRepository> repositoryProvider;

  public BillCompaniesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BillCompaniesRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillCompaniesUseCase get() {
    // Each call resolves the providers again and builds a fresh use case; the order executor,
    // post-execution thread, repository mirrors the constructor signature.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static BillCompaniesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<BillCompaniesRepository> repositoryProvider) {
    return new BillCompaniesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static BillCompaniesUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, BillCompaniesRepository repository) {
    // Static, so callers that already hold the dependencies can build the use case without any
    // providers.
    return new BillCompaniesUseCase(threadExecutor, postExecutionThread, repository);
  }
}
