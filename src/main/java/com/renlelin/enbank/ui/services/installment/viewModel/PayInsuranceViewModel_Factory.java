/*
 * Builds PayInsuranceViewModel instances for Dagger from four providers: the payment use case, the
 * transaction payment use case, the request mapper and the logger. The constructor stores them.
 * Each get() draws one value from every provider and passes the four to newInstance in that fixed
 * order. create is a static wrapper around the constructor. newInstance calls
 * PayInsuranceViewModel's constructor directly, so the parameter order there and here must stay
 * the same. Adding a dependency to the view model means adding a provider field, a constructor and
 * create parameter, and a get() argument.
 */
package com.renlelin.enbank.ui.services.installment.viewModel;

import com.renlelin.domain.interactor.installment.PayInsuranceUseCase;
import com.renlelin.domain.interactor.installment.TransactionInsurancePaymentUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.presentaionMapper.installment.PayInsuranceRequestMapperPresentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayInsuranceViewModel_Factory implements Factory<PayInsuranceViewModel> {
  /**
   * Each dependency is kept as a provider, so nothing is created until get is called.
   */
  private final Provider<PayInsuranceUseCase> payInsuranceUseCaseProvider;

  private final Provider<TransactionInsurancePaymentUseCase>
      transactionInsurancePaymentUseCaseProvider;

  /**
   * The mapper provider supplies the object that turns presentation payment requests into domain
   * requests inside the view model.
   */
  private final Provider<PayInsuranceRequestMapperPresentation>
      payInsuranceRequestMapperPresentationProvider;

  private final Provider<AppLogger> loggerProvider;

  public PayInsuranceViewModel_Factory(
      Provider<PayInsuranceUseCase> payInsuranceUseCaseProvider,
      Provider<TransactionInsurancePaymentUseCase> transactionInsurancePaymentUseCaseProvider,
      Provider<PayInsuranceRequestMapperPresentation>
          payInsuranceRequestMapperPresentationProvider,
      Provider<AppLogger> loggerProvider) {
    this.payInsuranceUseCaseProvider = payInsuranceUseCaseProvider;
    this.transactionInsurancePaymentUseCaseProvider = transactionInsurancePaymentUseCaseProvider;
    this.payInsuranceRequestMapperPresentationProvider =
        payInsuranceRequestMapperPresentationProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PayInsuranceViewModel get() {
    // Every provider is called again on each get, so whether two view models share a use case or
    // mapper depends on each binding's scope.
    return newInstance(
        payInsuranceUseCaseProvider.get(),
        transactionInsurancePaymentUseCaseProvider.get(),
        payInsuranceRequestMapperPresentationProvider.get(),
        loggerProvider.get());
  }

  /**
   * Static entry point equal to the constructor, taking the providers in the same order.
   */
  public static PayInsuranceViewModel_Factory create(
      Provider<PayInsuranceUseCase> payInsuranceUseCaseProvider,
      Provider<TransactionInsurancePaymentUseCase> transactionInsurancePaymentUseCaseProvider,
      Provider<PayInsuranceRequestMapperPresentation>
          payInsuranceRequestMapperPresentationProvider,
      Provider<AppLogger> loggerProvider) {
    return new PayInsuranceViewModel_Factory(
        payInsuranceUseCaseProvider,
        transactionInsurancePaymentUseCaseProvider,
        payInsuranceRequestMapperPresentationProvider,
        loggerProvider);
  }

  /**
   * Static, so callers holding all four dependencies can build the view model without providers;
   * argument order must match the view model constructor.
   */
  public static PayInsuranceViewModel newInstance(
      PayInsuranceUseCase payInsuranceUseCase,
      TransactionInsurancePaymentUseCase transactionInsurancePaymentUseCase,
      PayInsuranceRequestMapperPresentation payInsuranceRequestMapperPresentation,
      AppLogger logger) {
    return new PayInsuranceViewModel(
        payInsuranceUseCase,
        transactionInsurancePaymentUseCase,
        payInsuranceRequestMapperPresentation,
        logger);
  }
}
