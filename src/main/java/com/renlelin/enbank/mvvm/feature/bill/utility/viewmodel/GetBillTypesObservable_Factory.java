/*
 * Supplies GetBillTypesObservable instances for dependency injection, holding one provider for
 * each of the four constructor arguments.
 */
package com.renlelin.enbank.mvvm.feature.bill.utility.viewmodel;

import com.renlelin.domain.interactor.bill.GetBillTypesUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.mvvm.mapper.bill.BillTypePresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBillTypesObservable_Factory implements Factory<GetBillTypesObservable> {
  private final Provider<GetBillTypesUseCase> useCaseProvider;

  private final Provider<BillTypePresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  /**
   * The observable reads and writes its synced flag on this cache for every request. Observables
   * built here share that flag only if this provider returns a shared instance.
   */
  private final Provider<SecondLevelCache> secondLevelCacheProvider;

  public GetBillTypesObservable_Factory(Provider<GetBillTypesUseCase> useCaseProvider,
      Provider<BillTypePresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider,
      Provider<SecondLevelCache> secondLevelCacheProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
    this.secondLevelCacheProvider = secondLevelCacheProvider;
  }

  /**
   * Resolves all four providers on every call and builds a new observable; the factory keeps no
   * instance.
   */
  @Override
  public GetBillTypesObservable get() {
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get(), secondLevelCacheProvider.get());
  }

  /**
   * Stores the providers without resolving any of them.
   */
  public static GetBillTypesObservable_Factory create(
      Provider<GetBillTypesUseCase> useCaseProvider,
      Provider<BillTypePresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider,
      Provider<SecondLevelCache> secondLevelCacheProvider) {
    return new GetBillTypesObservable_Factory(useCaseProvider, mapperProvider, loggerProvider, secondLevelCacheProvider);
  }

  /**
   * Constructs the observable from ready dependencies in constructor order: use case, mapper,
   * logger, cache.
   */
  public static GetBillTypesObservable newInstance(GetBillTypesUseCase useCase,
      BillTypePresentationMapper mapper, AppLogger logger, SecondLevelCache secondLevelCache) {
    return new GetBillTypesObservable(useCase, mapper, logger, secondLevelCache);
  }
}
