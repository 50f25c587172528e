/*
 * Gives Dagger a ThreadExecutor by passing a JobExecutor from a provider into
 * ApplicationModule.providesThreadExecutor. Each get call resolves the JobExecutor again and
 * null-checks the module's result, and no executor is stored between calls.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.executor.JobExecutor;
import com.renlelin.domain.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;

  /**
   * Provider of the JobExecutor, read only inside provideInstance.
   */
  private final Provider<JobExecutor> jobExecutorProvider;

  public ApplicationModule_ProvidesThreadExecutorFactory(ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {  
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {  
    return provideInstance(module, jobExecutorProvider);
  }

  public static ThreadExecutor provideInstance(ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {  
    // The JobExecutor lookup happens here, per request, so constructing the factory starts no
    // executor.
    return proxyProvidesThreadExecutor(module, jobExecutorProvider.get());
  }

  public static ApplicationModule_ProvidesThreadExecutorFactory create(ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {  
    return new ApplicationModule_ProvidesThreadExecutorFactory(module, jobExecutorProvider);
  }

  public static ThreadExecutor proxyProvidesThreadExecutor(ApplicationModule instance, JobExecutor jobExecutor) {  
    // Throws NullPointerException with this message if providesThreadExecutor returns null.
    return Preconditions.checkNotNull(instance.providesThreadExecutor(jobExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
