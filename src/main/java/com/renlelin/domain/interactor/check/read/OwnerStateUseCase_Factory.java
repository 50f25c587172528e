/*
 * Dagger-generated factory for OwnerStateUseCase. create stores three providers, and each get()
 * pulls one instance from each provider and passes them to newInstance, which calls the
 * constructor directly. Code that builds the use case without Dagger's graph can call newInstance
 * itself.
 */
package com.renlelin.domain.interactor.check.read;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.check.CheckRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OwnerStateUseCase_Factory implements Factory<OwnerStateUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CheckRepository> repositoryProvider;

  private OwnerStateUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OwnerStateUseCase get() {
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static OwnerStateUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CheckRepository> repositoryProvider) {
    return new OwnerStateUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Passes the arguments straight to the constructor in the same order, with no null checks.
   */
  public static OwnerStateUseCase newInstance(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, CheckRepository repository) {
    return new OwnerStateUseCase(threadExecutor, postExecutionThread, repository);
  }
}
