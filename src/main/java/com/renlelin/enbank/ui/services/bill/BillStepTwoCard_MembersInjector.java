/*
 * Fills the four @Inject fields of BillStepTwoCard from Dagger Providers. The constructor, or
 * create, stores one Provider per dependency. injectMembers then takes a value from each Provider,
 * in field order, and passes it to the matching static setter, which writes the field directly.
 * The static setters can also be called alone to set a single field.
 */
package com.renlelin.enbank.ui.services.bill;

import com.renlelin.domain.interactor.bill.CheckBillItemExistUseCase;
import com.renlelin.domain.interactor.bill.SaveBillUseCase;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.services.transfer.TransactionRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillStepTwoCard_MembersInjector implements MembersInjector<BillStepTwoCard> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks again. Whether that
   * gives a new object depends on the binding's scope.
   */
  private Provider<TransactionRequestCreator> transactionRequestCreatorProvider;

  private Provider<CheckBillItemExistUseCase> checkBillItemExistUseCaseProvider;

  private Provider<SaveBillUseCase> saveBillUseCaseProvider;

  private Provider<AppLogger> loggerProvider;

  public BillStepTwoCard_MembersInjector(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider,
      Provider<CheckBillItemExistUseCase> checkBillItemExistUseCaseProvider,
      Provider<SaveBillUseCase> saveBillUseCaseProvider, Provider<AppLogger> loggerProvider) {
    this.transactionRequestCreatorProvider = transactionRequestCreatorProvider;
    this.checkBillItemExistUseCaseProvider = checkBillItemExistUseCaseProvider;
    this.saveBillUseCaseProvider = saveBillUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<BillStepTwoCard> create(
      Provider<TransactionRequestCreator> transactionRequestCreatorProvider,
      Provider<CheckBillItemExistUseCase> checkBillItemExistUseCaseProvider,
      Provider<SaveBillUseCase> saveBillUseCaseProvider, Provider<AppLogger> loggerProvider) {
    return new BillStepTwoCard_MembersInjector(
        transactionRequestCreatorProvider,
        checkBillItemExistUseCaseProvider,
        saveBillUseCaseProvider,
        loggerProvider);
  }

  @Override
  public void injectMembers(BillStepTwoCard instance) {
    // Each get call happens here, at injection time, not when the injector is built.
    injectTransactionRequestCreator(instance, transactionRequestCreatorProvider.get());
    injectCheckBillItemExistUseCase(instance, checkBillItemExistUseCaseProvider.get());
    injectSaveBillUseCase(instance, saveBillUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  public static void injectTransactionRequestCreator(
      BillStepTwoCard instance, TransactionRequestCreator transactionRequestCreator) {
    // This works only inside this package, because the target field has default access.
    instance.transactionRequestCreator = transactionRequestCreator;
  }

  public static void injectCheckBillItemExistUseCase(
      BillStepTwoCard instance, CheckBillItemExistUseCase checkBillItemExistUseCase) {
    instance.checkBillItemExistUseCase = checkBillItemExistUseCase;
  }

  public static void injectSaveBillUseCase(
      BillStepTwoCard instance, SaveBillUseCase saveBillUseCase) {
    instance.saveBillUseCase = saveBillUseCase;
  }

  public static void injectLogger(BillStepTwoCard instance, AppLogger logger) {
    instance.logger = logger;
  }
}
