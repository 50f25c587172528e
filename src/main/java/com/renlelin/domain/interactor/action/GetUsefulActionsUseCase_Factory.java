/*
 * Dependency-injection factory for GetUsefulActionsUseCase. create stores the three providers, get
 * resolves the thread executor, post-execution thread and action repository and builds a new use
 * case on each call, and newInstance builds one from parts already in hand. Each new use case has
 * its own CompositeDisposable, so disposing one does not stop the others.
 */
package com.renlelin.domain.interactor.action;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.action.ActionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsefulActionsUseCase_Factory implements Factory<GetUsefulActionsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ActionRepository> actionRepositoryProvider;

  public GetUsefulActionsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ActionRepository> actionRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.actionRepositoryProvider = actionRepositoryProvider;
  }

  @Override
  public GetUsefulActionsUseCase get() {
    // Calls the constructor directly rather than newInstance, so both must change together if the
    // constructor's parameters change.
    return new GetUsefulActionsUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        actionRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring; it only stores the providers and resolves none of them.
   */
  public static GetUsefulActionsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ActionRepository> actionRepositoryProvider) {
    return new GetUsefulActionsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, actionRepositoryProvider);
  }

  public static GetUsefulActionsUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ActionRepository actionRepository) {
    return new GetUsefulActionsUseCase(threadExecutor, postExecutionThread, actionRepository);
  }
}
