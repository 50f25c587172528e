/*
 * Builds PartnersDataRepository instances for Dagger from two stored providers, resolving the
 * source factory and the mapper only when an instance is requested. The instance method get and
 * the static provideInstance share one construction path.
 */
package com.renlelin.data.repository.dataSource.partners;

import com.renlelin.data.mapper.partners.PartnersMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnersDataRepository_Factory implements Factory<PartnersDataRepository> {
  private final Provider<PartnersDataSourceFactory> sourceFactoryProvider;

  private final Provider<PartnersMapper> partnersMapperProvider;

  public PartnersDataRepository_Factory(
      Provider<PartnersDataSourceFactory> sourceFactoryProvider,
      Provider<PartnersMapper> partnersMapperProvider) {
    this.sourceFactoryProvider = sourceFactoryProvider;
    this.partnersMapperProvider = partnersMapperProvider;
  }

  @Override
  public PartnersDataRepository get() {
    // Providers are read again on each get, so whether repositories or their parts are shared
    // depends on the providers' own scoping.
    return provideInstance(sourceFactoryProvider, partnersMapperProvider);
  }

  public static PartnersDataRepository provideInstance(
      Provider<PartnersDataSourceFactory> sourceFactoryProvider,
      Provider<PartnersMapper> partnersMapperProvider) {
    return new PartnersDataRepository(sourceFactoryProvider.get(), partnersMapperProvider.get());
  }

  /**
   * This static entry point only stores the providers, and nothing is resolved until get runs.
   */
  public static PartnersDataRepository_Factory create(
      Provider<PartnersDataSourceFactory> sourceFactoryProvider,
      Provider<PartnersMapper> partnersMapperProvider) {
    return new PartnersDataRepository_Factory(sourceFactoryProvider, partnersMapperProvider);
  }
}
