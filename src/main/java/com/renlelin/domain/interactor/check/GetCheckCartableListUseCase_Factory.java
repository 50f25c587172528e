/*
 * Creates GetCheckCartableListUseCase instances for Dagger's Factory contract. Three providers are
 * kept from construction. On every get() call they are each read once, and the values go through
 * newInstance to the use case constructor, producing a separate object each time.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.check.CheckRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCheckCartableListUseCase_Factory implements Factory<GetCheckCartableListUseCase> {
  /**
   * Held as providers so values are resolved at get() time rather than here.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CheckRepository> repositoryProvider;

  public GetCheckCartableListUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // Providers are stored unchecked; a null one only fails when get() runs.
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCheckCartableListUseCase get() {
    // Order matters: thread executor, post-execution thread, then repository, matching
    // newInstance.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCheckCartableListUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // Same effect as calling the constructor directly.
    return new GetCheckCartableListUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static GetCheckCartableListUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CheckRepository repository) {
    // Bypasses the providers for callers holding concrete dependencies.
    return new GetCheckCartableListUseCase(threadExecutor, postExecutionThread, repository);
  }
}
