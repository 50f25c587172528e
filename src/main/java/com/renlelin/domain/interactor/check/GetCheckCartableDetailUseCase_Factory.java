/*
 * Supplies GetCheckCartableDetailUseCase objects through Dagger's Factory interface. The
 * constructor records three providers. Each get() call asks every provider for a value and passes
 * the three values to newInstance, which calls the use case constructor in the same argument
 * order.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.check.CheckRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCheckCartableDetailUseCase_Factory implements Factory<GetCheckCartableDetailUseCase> {
  /**
   * Queried only inside get(), so constructing the factory resolves nothing.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CheckRepository> repositoryProvider;

  public GetCheckCartableDetailUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // No null checks; a null provider throws NullPointerException only when get() dereferences it.
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCheckCartableDetailUseCase get() {
    // Builds a new use case on each call. Whether the dependencies are reused depends on the
    // scoping of their providers.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetCheckCartableDetailUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    return new GetCheckCartableDetailUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static GetCheckCartableDetailUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CheckRepository repository) {
    // Construction path for callers that already own the three dependencies.
    return new GetCheckCartableDetailUseCase(threadExecutor, postExecutionThread, repository);
  }
}
