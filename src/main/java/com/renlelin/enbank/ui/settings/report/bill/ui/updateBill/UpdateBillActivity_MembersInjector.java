/*
 * Sets the two injected fields of UpdateBillActivity from providers. injectMembers takes one use
 * case and one logger per call and writes them straight into the activity's package-visible
 * fields. The static setters let a caller set a single field without building the injector.
 */
package com.renlelin.enbank.ui.settings.report.bill.ui.updateBill;

import com.renlelin.domain.interactor.bill.UpdateBillUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateBillActivity_MembersInjector implements MembersInjector<UpdateBillActivity> {
  private Provider<UpdateBillUseCase> updateBillUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  public UpdateBillActivity_MembersInjector(
      Provider<UpdateBillUseCase> updateBillUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.updateBillUseCaseProvider = updateBillUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(UpdateBillActivity instance) {
    // A fresh get() is called on every injection, so whether activities share one instance depends
    // on the provider's scope.
    injectUpdateBillUseCase(instance, updateBillUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectUpdateBillUseCase(UpdateBillActivity instance,
      UpdateBillUseCase updateBillUseCase) {
    instance.updateBillUseCase = updateBillUseCase;
  }

  public static void injectLogger(UpdateBillActivity instance, AppLogger logger) {
    instance.logger = logger;
  }
}
