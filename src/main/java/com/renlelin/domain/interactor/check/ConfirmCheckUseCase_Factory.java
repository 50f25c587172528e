/*
 * Creates ConfirmCheckUseCase instances for the Dagger Factory contract. Three providers are
 * stored at construction. Each get() call draws one value from each of them and passes the values,
 * in constructor order, to newInstance, which builds a new use case.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.check.CheckRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmCheckUseCase_Factory implements Factory<ConfirmCheckUseCase> {
  /**
   * Providers defer resolution until get() runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CheckRepository> repositoryProvider;

  public ConfirmCheckUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // Stored without checks; a null provider only fails at get() time.
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmCheckUseCase get() {
    // A separate use case object results from every call.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static ConfirmCheckUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // Wraps the same three providers in a new factory; same as the constructor.
    return new ConfirmCheckUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static ConfirmCheckUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CheckRepository repository) {
    // Builds the use case directly from ready dependencies, skipping the providers.
    return new ConfirmCheckUseCase(threadExecutor, postExecutionThread, repository);
  }
}
