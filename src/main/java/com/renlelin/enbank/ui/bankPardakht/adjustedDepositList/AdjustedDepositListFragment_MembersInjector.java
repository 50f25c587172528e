/*
 * Fills the injected fields of AdjustedDepositListFragment from one Provider per field. The
 * providers are given once to the constructor and stored; each call to injectMembers calls get on
 * every provider and assigns the result straight to the fragment's package-private field. The
 * static inject methods do one assignment each and can also be called on their own.
 */
package com.renlelin.enbank.ui.bankPardakht.adjustedDepositList;

import com.renlelin.domain.interactor.payment.DeleteAdjustedDepositUseCase;
import com.renlelin.domain.interactor.payment.DeleteAutomaticBillUseCase;
import com.renlelin.domain.interactor.payment.SubmitNewAccount.GetAdjustableDepositsUseCase;
import com.renlelin.domain.interactor.payment.addBill.AddBillUseCase;
import com.renlelin.domain.interactor.payment.addBill.AddBillVerifyCodeUseCase;
import com.renlelin.domain.interactor.payment.addBill.GetRepeatDetailsUseCase;
import com.renlelin.enbank.logger.AppLogger;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * It can write the fragment's fields directly because it sits in the same package and those fields
 * are not private.
 */
public final class AdjustedDepositListFragment_MembersInjector implements MembersInjector<AdjustedDepositListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DeleteAdjustedDepositUseCase> deleteAdjustedDepositUseCaseProvider;

  private final Provider<DeleteAutomaticBillUseCase> deleteAutomaticBillUseCaseProvider;

  private final Provider<AddBillUseCase> addBillUseCaseProvider;

  private final Provider<GetRepeatDetailsUseCase> repeatDetailsUseCaseProvider;

  private final Provider<AddBillVerifyCodeUseCase> addBillVerifyCodeUseCaseProvider;

  private final Provider<GetAdjustableDepositsUseCase> adjustableDepositsUseCaseProvider;

  private final Provider<AppLogger> loggerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public AdjustedDepositListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DeleteAdjustedDepositUseCase> deleteAdjustedDepositUseCaseProvider,
      Provider<DeleteAutomaticBillUseCase> deleteAutomaticBillUseCaseProvider,
      Provider<AddBillUseCase> addBillUseCaseProvider,
      Provider<GetRepeatDetailsUseCase> repeatDetailsUseCaseProvider,
      Provider<AddBillVerifyCodeUseCase> addBillVerifyCodeUseCaseProvider,
      Provider<GetAdjustableDepositsUseCase> adjustableDepositsUseCaseProvider,
      Provider<AppLogger> loggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.deleteAdjustedDepositUseCaseProvider = deleteAdjustedDepositUseCaseProvider;
    this.deleteAutomaticBillUseCaseProvider = deleteAutomaticBillUseCaseProvider;
    this.addBillUseCaseProvider = addBillUseCaseProvider;
    this.repeatDetailsUseCaseProvider = repeatDetailsUseCaseProvider;
    this.addBillVerifyCodeUseCaseProvider = addBillVerifyCodeUseCaseProvider;
    this.adjustableDepositsUseCaseProvider = adjustableDepositsUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Every field is assigned from a fresh get, starting with androidInjector, then the six use
   * cases, then the logger. Whether the same instance comes back each time depends on each
   * provider's scope.
   */
  @Override
  public void injectMembers(AdjustedDepositListFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDeleteAdjustedDepositUseCase(instance, deleteAdjustedDepositUseCaseProvider.get());
    injectDeleteAutomaticBillUseCase(instance, deleteAutomaticBillUseCaseProvider.get());
    injectAddBillUseCase(instance, addBillUseCaseProvider.get());
    injectRepeatDetailsUseCase(instance, repeatDetailsUseCaseProvider.get());
    injectAddBillVerifyCodeUseCase(instance, addBillVerifyCodeUseCaseProvider.get());
    injectAdjustableDepositsUseCase(instance, adjustableDepositsUseCaseProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Each static method does one plain field assignment with no checks, so a null passed in is
   * stored as null.
   */
  public static void injectAndroidInjector(AdjustedDepositListFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectDeleteAdjustedDepositUseCase(AdjustedDepositListFragment instance,
      DeleteAdjustedDepositUseCase deleteAdjustedDepositUseCase) {
    instance.deleteAdjustedDepositUseCase = deleteAdjustedDepositUseCase;
  }

  public static void injectDeleteAutomaticBillUseCase(AdjustedDepositListFragment instance,
      DeleteAutomaticBillUseCase deleteAutomaticBillUseCase) {
    instance.deleteAutomaticBillUseCase = deleteAutomaticBillUseCase;
  }

  public static void injectAddBillUseCase(AdjustedDepositListFragment instance,
      AddBillUseCase addBillUseCase) {
    instance.addBillUseCase = addBillUseCase;
  }

  public static void injectRepeatDetailsUseCase(AdjustedDepositListFragment instance,
      GetRepeatDetailsUseCase repeatDetailsUseCase) {
    instance.repeatDetailsUseCase = repeatDetailsUseCase;
  }

  public static void injectAddBillVerifyCodeUseCase(AdjustedDepositListFragment instance,
      AddBillVerifyCodeUseCase addBillVerifyCodeUseCase) {
    instance.addBillVerifyCodeUseCase = addBillVerifyCodeUseCase;
  }

  public static void injectAdjustableDepositsUseCase(AdjustedDepositListFragment instance,
      GetAdjustableDepositsUseCase adjustableDepositsUseCase) {
    instance.adjustableDepositsUseCase = adjustableDepositsUseCase;
  }

  /**
   * The logger assigned here is the one each observer in the fragment is built with.
   */
  public static void injectLogger(AdjustedDepositListFragment instance, AppLogger logger) {
    instance.logger = logger;
  }
}
