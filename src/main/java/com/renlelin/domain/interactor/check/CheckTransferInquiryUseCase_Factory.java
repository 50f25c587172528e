/*
 * Produces CheckTransferInquiryUseCase objects for dependency injection via Dagger's Factory. The
 * providers given to the constructor or to create are stored. Every get() pulls the thread
 * executor, post-execution thread and repository from them and routes these through newInstance to
 * the use case constructor.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.check.CheckRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckTransferInquiryUseCase_Factory implements Factory<CheckTransferInquiryUseCase> {
  /**
   * Each provider is queried again on every get() call, not cached here.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CheckRepository> repositoryProvider;

  public CheckTransferInquiryUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // No null checks; a null provider throws only when get() later dereferences it.
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckTransferInquiryUseCase get() {
    // Returns a new use case per call; sharing of the underlying dependencies is decided by the
    // providers, not here.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static CheckTransferInquiryUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    return new CheckTransferInquiryUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static CheckTransferInquiryUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CheckRepository repository) {
    // Lets callers holding concrete dependencies build the use case without providers.
    return new CheckTransferInquiryUseCase(threadExecutor, postExecutionThread, repository);
  }
}
