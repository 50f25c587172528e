/*
 * Supplies EtfDataRepository instances to Dagger from five providers: one for the data source
 * factory and four for the request and response mappers of the register and complete operations.
 * create() wraps the providers without resolving them. get() calls provideInstance, which resolves
 * each provider once and passes the results to the injected constructor. This class holds no built
 * instance, so each get() yields a new repository.
 */
package com.renlelin.data.repository.dataSource.etf;

import com.renlelin.data.mapper.etf.complete.CompleteETFRequestMapper;
import com.renlelin.data.mapper.etf.complete.CompleteETFResponseMapper;
import com.renlelin.data.mapper.etf.register.RegisterETFRequestMapper;
import com.renlelin.data.mapper.etf.register.RegisterETFResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EtfDataRepository_Factory implements Factory<EtfDataRepository> {
  /**
   * Held unresolved, so each get() asks this provider again for the data source factory.
   */
  private final Provider<EtfDataSourceFactory> etfDataSourceFactoryProvider;

  /**
   * The mapper providers follow the repository constructor's order: complete request, complete
   * response, register request, register response.
   */
  private final Provider<CompleteETFRequestMapper> completeETFRequestMapperProvider;

  private final Provider<CompleteETFResponseMapper> completeETFResponseMapperProvider;

  private final Provider<RegisterETFRequestMapper> registerETFRequestMapperProvider;

  private final Provider<RegisterETFResponseMapper> registerETFResponseMapperProvider;

  public EtfDataRepository_Factory(
      Provider<EtfDataSourceFactory> etfDataSourceFactoryProvider,
      Provider<CompleteETFRequestMapper> completeETFRequestMapperProvider,
      Provider<CompleteETFResponseMapper> completeETFResponseMapperProvider,
      Provider<RegisterETFRequestMapper> registerETFRequestMapperProvider,
      Provider<RegisterETFResponseMapper> registerETFResponseMapperProvider) {
    this.etfDataSourceFactoryProvider = etfDataSourceFactoryProvider;
    this.completeETFRequestMapperProvider = completeETFRequestMapperProvider;
    this.completeETFResponseMapperProvider = completeETFResponseMapperProvider;
    this.registerETFRequestMapperProvider = registerETFRequestMapperProvider;
    this.registerETFResponseMapperProvider = registerETFResponseMapperProvider;
  }

  @Override
  public EtfDataRepository get() {
    // Delegates to the static provideInstance, which can also be called directly with providers
    // and no factory object.
    return provideInstance(
        etfDataSourceFactoryProvider,
        completeETFRequestMapperProvider,
        completeETFResponseMapperProvider,
        registerETFRequestMapperProvider,
        registerETFResponseMapperProvider);
  }

  public static EtfDataRepository provideInstance(
      Provider<EtfDataSourceFactory> etfDataSourceFactoryProvider,
      Provider<CompleteETFRequestMapper> completeETFRequestMapperProvider,
      Provider<CompleteETFResponseMapper> completeETFResponseMapperProvider,
      Provider<RegisterETFRequestMapper> registerETFRequestMapperProvider,
      Provider<RegisterETFResponseMapper> registerETFResponseMapperProvider) {
    // Providers are resolved left to right. If one throws, those after it are never asked and no
    // repository is built.
    return new EtfDataRepository(
        etfDataSourceFactoryProvider.get(),
        completeETFRequestMapperProvider.get(),
        completeETFResponseMapperProvider.get(),
        registerETFRequestMapperProvider.get(),
        registerETFResponseMapperProvider.get());
  }

  public static EtfDataRepository_Factory create(
      Provider<EtfDataSourceFactory> etfDataSourceFactoryProvider,
      Provider<CompleteETFRequestMapper> completeETFRequestMapperProvider,
      Provider<CompleteETFResponseMapper> completeETFResponseMapperProvider,
      Provider<RegisterETFRequestMapper> registerETFRequestMapperProvider,
      Provider<RegisterETFResponseMapper> registerETFResponseMapperProvider) {
    // Only stores the five providers; none is resolved until get().
    return new EtfDataRepository_Factory(
        etfDataSourceFactoryProvider,
        completeETFRequestMapperProvider,
        completeETFResponseMapperProvider,
        registerETFRequestMapperProvider,
        registerETFResponseMapperProvider);
  }
}
