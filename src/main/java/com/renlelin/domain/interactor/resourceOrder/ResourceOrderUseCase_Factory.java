/*
 * Builds ResourceOrderUseCase instances from three javax.inject providers. The factory holds the
 * providers, and get resolves each one and passes the results to the constructor through
 * newInstance. The static create method builds the factory itself. The static newInstance method
 * builds a use case directly from values that are already resolved, without going through any
 * provider.
 */
package com.renlelin.domain.interactor.resourceOrder;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.repository.resourceOrder.ResourceOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceOrderUseCase_Factory implements Factory<ResourceOrderUseCase> {
  /**
   * The providers are stored unresolved and are queried only when get runs, so building the
   * factory does not build any dependency.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ResourceOrderRepository> resourceOrderRepositoryProvider;

  public ResourceOrderUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ResourceOrderRepository> resourceOrderRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.resourceOrderRepositoryProvider = resourceOrderRepositoryProvider;
  }

  @Override
  public ResourceOrderUseCase get() {
    // Every call to get resolves all three providers again and constructs a new
    // ResourceOrderUseCase, so this factory caches nothing. Whether the executors or the
    // repository are shared between instances depends entirely on what the providers return.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), resourceOrderRepositoryProvider.get());
  }

  public static ResourceOrderUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider, Provider<ResourceOrderRepository> resourceOrderRepositoryProvider) {
    return new ResourceOrderUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, resourceOrderRepositoryProvider);
  }

  /**
   * This is the single construction path, shared by get and by callers that already hold the
   * dependencies.
   */
  public static ResourceOrderUseCase newInstance(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ResourceOrderRepository resourceOrderRepository) {
    return new ResourceOrderUseCase(threadExecutor, postExecutionThread, resourceOrderRepository);
  }
}
