/*
 * Builds GetFestivalItemsUseCase instances for Dagger from three providers, one each for the
 * thread executor, the post-execution thread and the festival repository. The providers are only
 * stored at construction and are read when get() runs, so dependencies are resolved per call
 * rather than up front. The static create does the same as the constructor. newInstance builds a
 * use case straight from ready objects, without any provider.
 */
package com.renlelin.domain.interactor.festival;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.festival.FestivalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFestivalItemsUseCase_Factory implements Factory<GetFestivalItemsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<FestivalRepository> repositoryProvider;

  public GetFestivalItemsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FestivalRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Calls each provider on every invocation and constructs a new use case, so this factory caches
   * nothing between calls.
   */
  @Override
  public GetFestivalItemsUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetFestivalItemsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FestivalRepository> repositoryProvider) {
    return new GetFestivalItemsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static GetFestivalItemsUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, FestivalRepository repository) {
    return new GetFestivalItemsUseCase(threadExecutor, postExecutionThread, repository);
  }
}
