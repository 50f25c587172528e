/*
 * Builds SavedBillListViewModel from three providers: one for the use case, one for the mapper and
 * one for the logger. create wraps the providers. get asks each provider for a value and passes
 * the results to newInstance. newInstance calls the injected constructor directly, for callers
 * that already hold the dependencies.
 */
package com.renlelin.enbank.ui.services.bill.savedBillList;

import com.renlelin.domain.interactor.bill.GetSavedBillsUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.presentaionMapper.bill.BillPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedBillListViewModel_Factory implements Factory<SavedBillListViewModel> {
  private final Provider<GetSavedBillsUseCase> useCaseProvider;

  private final Provider<BillPresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public SavedBillListViewModel_Factory(Provider<GetSavedBillsUseCase> useCaseProvider,
      Provider<BillPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SavedBillListViewModel get() {
    // Each call builds a new view model and pulls all three dependencies again.
    return newInstance(useCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static SavedBillListViewModel_Factory create(
      Provider<GetSavedBillsUseCase> useCaseProvider,
      Provider<BillPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    return new SavedBillListViewModel_Factory(useCaseProvider, mapperProvider, loggerProvider);
  }

  public static SavedBillListViewModel newInstance(GetSavedBillsUseCase useCase,
      BillPresentationMapper mapper, AppLogger logger) {
    return new SavedBillListViewModel(useCase, mapper, logger);
  }
}
