/*
 * Supplies CheckIssuerInquiryUseCase instances through Dagger's Factory interface. The three
 * providers are captured once. get() reads each provider in turn on every call, and newInstance
 * then calls the use case constructor, so every call gives a separate object.
 */
package com.renlelin.domain.interactor.check;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.check.CheckRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckIssuerInquiryUseCase_Factory implements Factory<CheckIssuerInquiryUseCase> {
  /**
   * Read lazily in get(), never in the constructor.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CheckRepository> repositoryProvider;

  public CheckIssuerInquiryUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // Stores the providers without validating them, so a missing dependency surfaces only on the
    // first get().
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckIssuerInquiryUseCase get() {
    // Argument order must match newInstance and the use case constructor: thread executor,
    // post-execution thread, repository.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static CheckIssuerInquiryUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    // Equivalent to calling the constructor with the same three providers.
    return new CheckIssuerInquiryUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static CheckIssuerInquiryUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CheckRepository repository) {
    // Direct construction path that needs no providers.
    return new CheckIssuerInquiryUseCase(threadExecutor, postExecutionThread, repository);
  }
}
