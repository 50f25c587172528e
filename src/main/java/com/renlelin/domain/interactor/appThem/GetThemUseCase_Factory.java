/*
 * A Dagger factory that builds GetThemUseCase. It keeps one Provider for each constructor argument
 * and, on each get(), takes a value from every provider and calls the constructor. The static
 * create method builds the factory itself. The static provideInstance method does the
 * construction, so get() and direct callers share that one path.
 */
package com.renlelin.domain.interactor.appThem;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.theme.ThemeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetThemUseCase_Factory implements Factory<GetThemUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThemeRepository> themRepositoryProvider;

  public GetThemUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThemeRepository> themRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.themRepositoryProvider = themRepositoryProvider;
  }

  @Override
  public GetThemUseCase get() {
    // A new use case is built on every call; the factory holds no instance, so any sharing must
    // come from elsewhere.
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider, themRepositoryProvider);
  }

  public static GetThemUseCase provideInstance(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThemeRepository> themRepositoryProvider) {
    // Arguments follow constructor order: executor, post-execution thread, then repository. Each
    // provider's get() runs here, once per new use case.
    return new GetThemUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), themRepositoryProvider.get());
  }

  public static GetThemUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThemeRepository> themRepositoryProvider) {
    // The providers are stored as given, and none is called until get() runs.
    return new GetThemUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, themRepositoryProvider);
  }
}
