/*
 * Supplies GetInvestmentUseCase objects to Dagger through three stored providers, for the thread
 * executor, the post-execution thread and the investment repository. Nothing is resolved at
 * construction. Each get() pulls one instance from every provider and passes them to newInstance,
 * which calls the use case constructor. The static create is a second way to build the factory,
 * and newInstance can be used on its own when the dependencies are already at hand.
 */
package com.renlelin.domain.interactor.investment;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.investment.InvestmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInvestmentUseCase_Factory implements Factory<GetInvestmentUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InvestmentRepository> repositoryProvider;

  public GetInvestmentUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InvestmentRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new use case is built on every call; whether the providers hand back shared objects is up to
   * them.
   */
  @Override
  public GetInvestmentUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetInvestmentUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InvestmentRepository> repositoryProvider) {
    return new GetInvestmentUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static GetInvestmentUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InvestmentRepository repository) {
    return new GetInvestmentUseCase(threadExecutor, postExecutionThread, repository);
  }
}
