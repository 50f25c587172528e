/*
 * Produces ThemeRepository by obtaining a ThemeDataRepository from its provider and passing it to
 * ApplicationModule.provideAppThemDataRepository. Control runs from get to provideInstance to the
 * proxy, and the static methods work without a factory object. The null check turns a null module
 * result into a NullPointerException carrying the message shown.
 */
package com.renlelin.enbank.di;

import com.renlelin.data.repository.dataSource.theme.ThemeDataRepository;
import com.renlelin.domain.repository.theme.ThemeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppThemDataRepositoryFactory
    implements Factory<ThemeRepository> {
  private final ApplicationModule module;

  private final Provider<ThemeDataRepository> appThemDataRepoProvider;

  public ApplicationModule_ProvideAppThemDataRepositoryFactory(
      ApplicationModule module, Provider<ThemeDataRepository> appThemDataRepoProvider) {
    this.module = module;
    this.appThemDataRepoProvider = appThemDataRepoProvider;
  }

  @Override
  public ThemeRepository get() {
    return provideInstance(module, appThemDataRepoProvider);
  }

  public static ThemeRepository provideInstance(
      ApplicationModule module, Provider<ThemeDataRepository> appThemDataRepoProvider) {
    // The data repository is fetched from its provider on every call, and this class keeps no
    // instance of its own.
    return proxyProvideAppThemDataRepository(module, appThemDataRepoProvider.get());
  }

  public static ApplicationModule_ProvideAppThemDataRepositoryFactory create(
      ApplicationModule module, Provider<ThemeDataRepository> appThemDataRepoProvider) {
    return new ApplicationModule_ProvideAppThemDataRepositoryFactory(module, appThemDataRepoProvider);
  }

  public static ThemeRepository proxyProvideAppThemDataRepository(
      ApplicationModule instance, ThemeDataRepository appThemDataRepo) {
    return Preconditions.checkNotNull(
        instance.provideAppThemDataRepository(appThemDataRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
