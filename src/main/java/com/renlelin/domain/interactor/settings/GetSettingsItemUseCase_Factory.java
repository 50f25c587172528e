/*
 * Builds GetSettingsItemUseCase instances from three providers. create wraps the providers in a
 * factory. Each get call pulls one value from every provider and hands them to newInstance, which
 * calls the constructor in its repository, executor, post-execution-thread order. get asks the
 * providers again on every call, so whether instances share dependencies depends on how those
 * providers are scoped.
 */
package com.renlelin.domain.interactor.settings;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.MenuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSettingsItemUseCase_Factory implements Factory<GetSettingsItemUseCase> {
  private final Provider<MenuRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSettingsItemUseCase_Factory(Provider<MenuRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSettingsItemUseCase get() {
    // Builds a new use case on every call; this factory keeps no instance.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetSettingsItemUseCase_Factory create(Provider<MenuRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSettingsItemUseCase_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The parameter order must match the use case constructor, which takes the repository first.
   */
  public static GetSettingsItemUseCase newInstance(MenuRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetSettingsItemUseCase(repository, threadExecutor, postExecutionThread);
  }
}
