/*
 * Dagger Factory that builds ConversionViewModel from three Providers. get() asks each provider
 * for a value on every call and passes the values to newInstance, so every get() returns a new
 * view model. create only wraps the providers, and newInstance calls the constructor with
 * ready-made instances.
 */
package com.renlelin.enbank.ui.services.iban.deposit.viewModel;

import com.renlelin.domain.interactor.conversion.ConvertDepositToIbanUseCase;
import com.renlelin.domain.interactor.conversion.ConvertIbanToDepositUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversionViewModel_Factory implements Factory<ConversionViewModel> {
  private final Provider<ConvertDepositToIbanUseCase> convertDepositToIbanUseCaseProvider;

  private final Provider<ConvertIbanToDepositUseCase> convertIbanToDepositUseCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  public ConversionViewModel_Factory(
      Provider<ConvertDepositToIbanUseCase> convertDepositToIbanUseCaseProvider,
      Provider<ConvertIbanToDepositUseCase> convertIbanToDepositUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.convertDepositToIbanUseCaseProvider = convertDepositToIbanUseCaseProvider;
    this.convertIbanToDepositUseCaseProvider = convertIbanToDepositUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConversionViewModel get() {
    // Provider values must follow the constructor's parameter order: the deposit-to-IBAN use case,
    // then the IBAN-to-deposit use case, then the logger.
    return newInstance(
        convertDepositToIbanUseCaseProvider.get(),
        convertIbanToDepositUseCaseProvider.get(),
        loggerProvider.get());
  }

  public static ConversionViewModel_Factory create(
      Provider<ConvertDepositToIbanUseCase> convertDepositToIbanUseCaseProvider,
      Provider<ConvertIbanToDepositUseCase> convertIbanToDepositUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    return new ConversionViewModel_Factory(
        convertDepositToIbanUseCaseProvider,
        convertIbanToDepositUseCaseProvider,
        loggerProvider);
  }

  public static ConversionViewModel newInstance(
      ConvertDepositToIbanUseCase convertDepositToIbanUseCase,
      ConvertIbanToDepositUseCase convertIbanToDepositUseCase,
      AppLogger logger) {
    return new ConversionViewModel(
        convertDepositToIbanUseCase, convertIbanToDepositUseCase, logger);
  }
}
