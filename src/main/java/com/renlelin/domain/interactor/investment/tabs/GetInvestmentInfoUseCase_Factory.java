/*
 * Produces GetInvestmentInfoUseCase objects for Dagger. It keeps three providers: thread executor,
 * post-execution thread and investment repository. They are only stored by the constructor or by
 * the static create. get() later pulls one value from each and delegates to newInstance.
 * newInstance invokes the use case constructor, so it can build a use case without any provider
 * when the objects already exist.
 */
package com.renlelin.domain.interactor.investment.tabs;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.investment.InvestmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInvestmentInfoUseCase_Factory implements Factory<GetInvestmentInfoUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<InvestmentRepository> repositoryProvider;

  public GetInvestmentInfoUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InvestmentRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Providers are read on every call and a new use case is returned each time, because this
   * factory holds no built instance.
   */
  @Override
  public GetInvestmentInfoUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetInvestmentInfoUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<InvestmentRepository> repositoryProvider) {
    return new GetInvestmentInfoUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static GetInvestmentInfoUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, InvestmentRepository repository) {
    return new GetInvestmentInfoUseCase(threadExecutor, postExecutionThread, repository);
  }
}
