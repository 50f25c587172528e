/*
 * Builds PanToIbanViewModel instances for Dagger from four providers: a bank-by-PAN lookup
 * observable, the PAN-to-IBAN conversion use case, a presentation mapper and a logger. The
 * providers are stored once at construction. Each get() call resolves all four and hands them to
 * newInstance, which calls the view model's constructor.
 */
package com.renlelin.enbank.ui.services.iban.pan;

import com.renlelin.domain.interactor.conversion.ConvertPanToIbanUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.mvvm.feature.bank.viewmodel.GetBankByPanObservable;
import com.renlelin.enbank.ui.presentaionMapper.convention.PanToIanPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PanToIbanViewModel_Factory implements Factory<PanToIbanViewModel> {
  private final Provider<GetBankByPanObservable> getBankByPanObservableProvider;

  private final Provider<ConvertPanToIbanUseCase> useCaseProvider;

  private final Provider<PanToIanPresentationMapper> mapperProvider;

  private final Provider<AppLogger> loggerProvider;

  public PanToIbanViewModel_Factory(
      Provider<GetBankByPanObservable> getBankByPanObservableProvider,
      Provider<ConvertPanToIbanUseCase> useCaseProvider,
      Provider<PanToIanPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    this.getBankByPanObservableProvider = getBankByPanObservableProvider;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PanToIbanViewModel get() {
    return newInstance(
        getBankByPanObservableProvider.get(),
        useCaseProvider.get(),
        mapperProvider.get(),
        loggerProvider.get());
  }

  public static PanToIbanViewModel_Factory create(
      Provider<GetBankByPanObservable> getBankByPanObservableProvider,
      Provider<ConvertPanToIbanUseCase> useCaseProvider,
      Provider<PanToIanPresentationMapper> mapperProvider, Provider<AppLogger> loggerProvider) {
    return new PanToIbanViewModel_Factory(
        getBankByPanObservableProvider, useCaseProvider, mapperProvider, loggerProvider);
  }

  /**
   * Direct construction path that takes already resolved dependencies, in the same order as the
   * view model's constructor.
   */
  public static PanToIbanViewModel newInstance(GetBankByPanObservable getBankByPanObservable,
      ConvertPanToIbanUseCase useCase, PanToIanPresentationMapper mapper, AppLogger logger) {
    return new PanToIbanViewModel(getBankByPanObservable, useCase, mapper, logger);
  }
}
