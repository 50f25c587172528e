/*
 * Supplies SubmitCheckCartableActionUseCase instances through Dagger's Factory interface. The
 * constructor or create stores three providers. Each get() draws the thread executor,
 * post-execution thread and repository from them and passes these to newInstance, which calls the
 * use case constructor.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.check.CheckRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitCheckCartableActionUseCase_Factory implements Factory<SubmitCheckCartableActionUseCase> {
  /**
   * Providers rather than values, so nothing is resolved until get().
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CheckRepository> repositoryProvider;

  public SubmitCheckCartableActionUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // Stored without null checks; a null provider only throws once get() dereferences it.
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitCheckCartableActionUseCase get() {
    // Every call builds a separate use case. Whether the underlying dependencies are shared is
    // decided by how their providers are scoped.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static SubmitCheckCartableActionUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // Same result as calling the constructor with these providers.
    return new SubmitCheckCartableActionUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static SubmitCheckCartableActionUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CheckRepository repository) {
    // Lets callers that already hold the dependencies build the use case without going through
    // providers.
    return new SubmitCheckCartableActionUseCase(threadExecutor, postExecutionThread, repository);
  }
}
