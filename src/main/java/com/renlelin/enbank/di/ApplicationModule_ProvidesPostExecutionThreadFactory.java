/*
 * Supplies Dagger with a PostExecutionThread by passing a UIThread from a provider into
 * ApplicationModule.providesPostExecutionThread. Every get call resolves the UIThread again and
 * null-checks what the module returns, and no value is kept between calls.
 */
package com.renlelin.enbank.di;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.enbank.executors.UIThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesPostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  private final Provider<UIThread> uiThreadProvider;

  public ApplicationModule_ProvidesPostExecutionThreadFactory(ApplicationModule module, Provider<UIThread> uiThreadProvider) {  
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {  
    return provideInstance(module, uiThreadProvider);
  }

  public static PostExecutionThread provideInstance(ApplicationModule module, Provider<UIThread> uiThreadProvider) {  
    // The UIThread is obtained from the provider at this point, inside each call, not at
    // construction.
    return proxyProvidesPostExecutionThread(module, uiThreadProvider.get());
  }

  /**
   * Static counterpart to the constructor; creating the factory resolves no UIThread.
   */
  public static ApplicationModule_ProvidesPostExecutionThreadFactory create(ApplicationModule module, Provider<UIThread> uiThreadProvider) {  
    return new ApplicationModule_ProvidesPostExecutionThreadFactory(module, uiThreadProvider);
  }

  public static PostExecutionThread proxyProvidesPostExecutionThread(ApplicationModule instance, UIThread uiThread) {  
    // Throws NullPointerException with this message when providesPostExecutionThread returns null.
    return Preconditions.checkNotNull(instance.providesPostExecutionThread(uiThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
