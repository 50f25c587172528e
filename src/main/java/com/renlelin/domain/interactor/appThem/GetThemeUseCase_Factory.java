/*
 * Builds GetThemeUseCase instances for Dagger from three providers: create wraps the providers in
 * a factory, get pulls one value from each provider and passes them to newInstance, and
 * newInstance calls the use case constructor. The providers are read on every get call, not when
 * the factory is built.
 */
package com.renlelin.domain.interactor.appThem;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.theme.ThemeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetThemeUseCase_Factory implements Factory<GetThemeUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThemeRepository> themRepositoryProvider;

  public GetThemeUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThemeRepository> themRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.themRepositoryProvider = themRepositoryProvider;
  }

  @Override
  public GetThemeUseCase get() {
    // Argument order must match the constructor: thread executor, post-execution thread, then
    // repository. Each get call makes a new use case, even if the providers hand back shared
    // dependencies.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), themRepositoryProvider.get());
  }

  public static GetThemeUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThemeRepository> themRepositoryProvider) {
    return new GetThemeUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, themRepositoryProvider);
  }

  public static GetThemeUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ThemeRepository themRepository) {
    return new GetThemeUseCase(threadExecutor, postExecutionThread, themRepository);
  }
}
