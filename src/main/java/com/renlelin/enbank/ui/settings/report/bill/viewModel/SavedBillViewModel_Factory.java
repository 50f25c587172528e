/*
 * Builds SavedBillViewModel instances for Dagger. create stores one provider per constructor
 * argument. Each get() takes a value from every provider and passes them to newInstance in
 * constructor order, and newInstance can also be called directly with ready values.
 */
package com.renlelin.enbank.ui.settings.report.bill.viewModel;

import com.renlelin.domain.interactor.bill.DeleteSavedBillUseCase;
import com.renlelin.domain.interactor.bill.GetSavedBillsUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.presentaionMapper.bill.BillPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedBillViewModel_Factory implements Factory<SavedBillViewModel> {
  private final Provider<GetSavedBillsUseCase> useCaseProvider;

  private final Provider<DeleteSavedBillUseCase> deleteSavedBillUseCaseProvider;

  private final Provider<BillPresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  /**
   * Providers are kept instead of their values, so nothing is fetched until get() is called.
   */
  public SavedBillViewModel_Factory(Provider<GetSavedBillsUseCase> useCaseProvider,
      Provider<DeleteSavedBillUseCase> deleteSavedBillUseCaseProvider,
      Provider<BillPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.deleteSavedBillUseCaseProvider = deleteSavedBillUseCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SavedBillViewModel get() {
    // Values are taken from the providers on every call, and each get() constructs a new view
    // model.
    return newInstance(useCaseProvider.get(), deleteSavedBillUseCaseProvider.get(), mapperProvider.get(), loggerProvider.get());
  }

  public static SavedBillViewModel_Factory create(Provider<GetSavedBillsUseCase> useCaseProvider,
      Provider<DeleteSavedBillUseCase> deleteSavedBillUseCaseProvider,
      Provider<BillPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    return new SavedBillViewModel_Factory(useCaseProvider, deleteSavedBillUseCaseProvider, mapperProvider, loggerProvider);
  }

  /**
   * Argument order matches the SavedBillViewModel constructor: list use case, delete use case,
   * mapper, then logger.
   */
  public static SavedBillViewModel newInstance(GetSavedBillsUseCase useCase,
      DeleteSavedBillUseCase deleteSavedBillUseCase, BillPresentationMapper mapper, AppLogger logger) {
    return new SavedBillViewModel(useCase, deleteSavedBillUseCase, mapper, logger);
  }
}
