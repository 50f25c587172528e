/*
 * Produces SourceRepository by taking a SourceDataRepository from its provider and passing it
 * through ApplicationModule.provideSourceDataRepository, which hands back the same object as the
 * interface type. Control runs from get to provideInstance to proxyProvideSourceDataRepository.
 * The proxy rejects a null result with NullPointerException, and nothing is stored between calls.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.source.SourceDataRepository;
import com.renlelin.domain.repository.source.SourceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSourceDataRepositoryFactory
    implements Factory<SourceRepository> {
  private final ApplicationModule module;

  private final Provider<SourceDataRepository> sourceDataRepositoryProvider;

  /**
   * Both arguments are stored as given and neither is checked, so a null provider fails only when
   * get() is called.
   */
  public ApplicationModule_ProvideSourceDataRepositoryFactory(
      ApplicationModule module, Provider<SourceDataRepository> sourceDataRepositoryProvider) {
    this.module = module;
    this.sourceDataRepositoryProvider = sourceDataRepositoryProvider;
  }

  @Override
  public SourceRepository get() {
    return provideInstance(module, sourceDataRepositoryProvider);
  }

  public static SourceRepository provideInstance(
      ApplicationModule module, Provider<SourceDataRepository> sourceDataRepositoryProvider) {
    // The provider's get() runs first, so any failure building the data repository surfaces here,
    // before the module method is reached.
    return proxyProvideSourceDataRepository(module, sourceDataRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideSourceDataRepositoryFactory create(
      ApplicationModule module, Provider<SourceDataRepository> sourceDataRepositoryProvider) {
    return new ApplicationModule_ProvideSourceDataRepositoryFactory(module, sourceDataRepositoryProvider);
  }

  public static SourceRepository proxyProvideSourceDataRepository(
      ApplicationModule instance, SourceDataRepository sourceDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideSourceDataRepository(sourceDataRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
