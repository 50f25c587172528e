/*
 * Produces IssueCheckUseCase objects for Dagger through the Factory interface. The constructor
 * stores three providers. Each get() call pulls a value from every provider and hands the values,
 * in constructor order, to newInstance, which builds a new use case.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.check.CheckRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueCheckUseCase_Factory implements Factory<IssueCheckUseCase> {
  /**
   * Not read until get() is called.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CheckRepository> repositoryProvider;

  public IssueCheckUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // Nothing is validated; a null provider surfaces as NullPointerException at get() time.
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IssueCheckUseCase get() {
    // Each call yields a new IssueCheckUseCase; shared dependencies come only from provider
    // scoping.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static IssueCheckUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    return new IssueCheckUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static IssueCheckUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CheckRepository repository) {
    // Direct construction without providers.
    return new IssueCheckUseCase(threadExecutor, postExecutionThread, repository);
  }
}
