/*
 * Dagger factory that builds GetDepositSourceUseCase from providers of the thread executor, the
 * post-execution thread and the source repository. create stores the providers in a new factory.
 * get calls provideInstance, which draws one value from each provider and passes them to the
 * use-case constructor. No instance is cached here, so repeated get calls yield separate use
 * cases.
 */
package com.renlelin.domain.interactor.source;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.source.SourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDepositSourceUseCase_Factory implements Factory<GetDepositSourceUseCase> {
  /**
   * Providers are held unresolved, so a dependency is looked up only when an instance is actually
   * built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  public GetDepositSourceUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SourceRepository> sourceRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
  }

  /**
   * Each call goes through provideInstance and returns a newly constructed
   * GetDepositSourceUseCase.
   */
  @Override
  public GetDepositSourceUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sourceRepositoryProvider);
  }

  /**
   * Each provider's get is called once per instance. The argument order (executor, post-execution
   * thread, repository) must line up with the GetDepositSourceUseCase constructor.
   */
  public static GetDepositSourceUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SourceRepository> sourceRepositoryProvider) {
    return new GetDepositSourceUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sourceRepositoryProvider.get());
  }

  /**
   * Static constructor helper that wraps the three providers in a factory without touching their
   * values.
   */
  public static GetDepositSourceUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SourceRepository> sourceRepositoryProvider) {
    return new GetDepositSourceUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sourceRepositoryProvider);
  }
}
