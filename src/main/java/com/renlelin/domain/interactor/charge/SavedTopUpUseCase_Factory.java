/*
 * Builds SavedTopUpUseCase instances for Dagger. The factory holds providers for the thread
 * executor, post-execution thread and charge repository; get resolves them at call time and passes
 * the results to newInstance, the one place that calls the constructor.
 */
package com.renlelin.domain.interactor.charge;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.charge.ChargeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedTopUpUseCase_Factory implements Factory<SavedTopUpUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ChargeRepository> repositoryProvider;

  public SavedTopUpUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChargeRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SavedTopUpUseCase get() {
    // Nothing is cached here, so each get call yields a separate use case even when the providers
    // return shared dependencies.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static SavedTopUpUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ChargeRepository> repositoryProvider) {
    return new SavedTopUpUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static SavedTopUpUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ChargeRepository repository) {
    // Argument order follows the constructor, so reordering its parameters means changing this
    // call too.
    return new SavedTopUpUseCase(threadExecutor, postExecutionThread, repository);
  }
}
