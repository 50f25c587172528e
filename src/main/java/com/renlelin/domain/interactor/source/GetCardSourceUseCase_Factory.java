/*
 * Dagger factory that builds GetCardSourceUseCase from three providers: thread executor,
 * post-execution thread and source repository. create wraps the providers in a factory. Each call
 * to get then goes through provideInstance, which asks every provider for a current value and
 * calls the use-case constructor. The factory keeps no instance, so each get returns a new use
 * case, and any sharing depends on the providers themselves.
 */
package com.renlelin.domain.interactor.source;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.source.SourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCardSourceUseCase_Factory implements Factory<GetCardSourceUseCase> {
  /**
   * The providers are stored, not resolved, so dependencies are fetched only when get runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<SourceRepository> sourceRepositoryProvider;

  public GetCardSourceUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SourceRepository> sourceRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
  }

  /**
   * Delegates to provideInstance on every call, producing a fresh GetCardSourceUseCase each time.
   */
  @Override
  public GetCardSourceUseCase get() {
    return provideInstance(
        threadExecutorProvider, postExecutionThreadProvider, sourceRepositoryProvider);
  }

  /**
   * The arguments are resolved in constructor order: executor, post-execution thread, then
   * repository. That order has to match the GetCardSourceUseCase constructor's parameters.
   */
  public static GetCardSourceUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SourceRepository> sourceRepositoryProvider) {
    return new GetCardSourceUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        sourceRepositoryProvider.get());
  }

  /**
   * Static entry point that builds the factory from the same three providers without resolving any
   * of them.
   */
  public static GetCardSourceUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<SourceRepository> sourceRepositoryProvider) {
    return new GetCardSourceUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, sourceRepositoryProvider);
  }
}
