/*
 * Builds PaymentDataRepository instances for Dagger by holding one javax.inject Provider for each
 * of the repository's fourteen constructor dependencies. create wraps the providers in a factory,
 * and get asks each provider for a value and hands the results to newInstance, which calls the
 * constructor. No dependency is resolved until get is called, and every call to get builds a new
 * repository. Whether the data source or mappers are shared between those repositories depends on
 * the providers passed in, not on this class.
 */
package com.renlelin.data.repository.payment;

import com.renlelin.data.datasource.payment.PaymentOnlineDataSource;
import com.renlelin.data.mapper.payment.AdjustableDepositMapper;
import com.renlelin.data.mapper.payment.RepeatDetailsListMapper;
import com.renlelin.data.mapper.payment.SubmitNewAccount.AdjustNewDepositRequestMapper;
import com.renlelin.data.mapper.payment.addBill.AddBillRequestMapper;
import com.renlelin.data.mapper.payment.addBill.AddBillVerifyCodeRequestMapper;
import com.renlelin.data.mapper.payment.addBill.AddBillVerifyCodeResponseMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AddBillResponseMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AdjustedDepositMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.AutomaticBillPaymentMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.DeleteAdjustedAutomaticBillRequestMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.DeleteAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.payment.editAdjustedDeposit.EditAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.payment.editAdjustedDeposit.EditAdjustedDepositResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the injection graph obtains repositories only through
 * get.
 */
public final class PaymentDataRepository_Factory implements Factory<PaymentDataRepository> {
  /**
   * The provider fields follow the constructor's parameter order: data source first, then the
   * thirteen mappers.
   */
  private final Provider<PaymentOnlineDataSource> onlineDataSourceProvider;

  private final Provider<AdjustNewDepositRequestMapper> adjustNewDepositRequestMapperProvider;

  private final Provider<AdjustableDepositMapper> adjustableDepositMapperProvider;

  private final Provider<AutomaticBillPaymentMapper> automaticBillPaymentMapperProvider;

  private final Provider<EditAdjustedDepositResponseMapper> editAdjustedDepositResponseMapperProvider;

  private final Provider<EditAdjustedDepositRequestMapper> editAdjustedDepositRequestMapperProvider;

  private final Provider<DeleteAdjustedAutomaticBillRequestMapper> deleteAdjustedAutomaticBillRequestMapperProvider;

  private final Provider<DeleteAdjustedDepositRequestMapper> deleteAdjustedDepositRequestMapperProvider;

  private final Provider<AddBillRequestMapper> addBillRequestMapperProvider;

  private final Provider<AddBillResponseMapper> addBillResponseMapperProvider;

  private final Provider<RepeatDetailsListMapper> repeatDetailsListMapperProvider;

  private final Provider<AddBillVerifyCodeRequestMapper> addBillVerifyCodeRequestMapperProvider;

  private final Provider<AddBillVerifyCodeResponseMapper> addBillVerifyCodeResponseMapperProvider;

  private final Provider<AdjustedDepositMapper> adjustedDepositMapperProvider;

  /**
   * Only stores the providers and never calls get on them, so building the factory triggers no
   * creation of dependencies.
   */
  public PaymentDataRepository_Factory(
      Provider<PaymentOnlineDataSource> onlineDataSourceProvider,
      Provider<AdjustNewDepositRequestMapper> adjustNewDepositRequestMapperProvider,
      Provider<AdjustableDepositMapper> adjustableDepositMapperProvider,
      Provider<AutomaticBillPaymentMapper> automaticBillPaymentMapperProvider,
      Provider<EditAdjustedDepositResponseMapper> editAdjustedDepositResponseMapperProvider,
      Provider<EditAdjustedDepositRequestMapper> editAdjustedDepositRequestMapperProvider,
      Provider<DeleteAdjustedAutomaticBillRequestMapper> deleteAdjustedAutomaticBillRequestMapperProvider,
      Provider<DeleteAdjustedDepositRequestMapper> deleteAdjustedDepositRequestMapperProvider,
      Provider<AddBillRequestMapper> addBillRequestMapperProvider,
      Provider<AddBillResponseMapper> addBillResponseMapperProvider,
      Provider<RepeatDetailsListMapper> repeatDetailsListMapperProvider,
      Provider<AddBillVerifyCodeRequestMapper> addBillVerifyCodeRequestMapperProvider,
      Provider<AddBillVerifyCodeResponseMapper> addBillVerifyCodeResponseMapperProvider,
      Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
    // Assigned without null checks; a null provider fails only when get dereferences it.
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.adjustNewDepositRequestMapperProvider = adjustNewDepositRequestMapperProvider;
    this.adjustableDepositMapperProvider = adjustableDepositMapperProvider;
    this.automaticBillPaymentMapperProvider = automaticBillPaymentMapperProvider;
    this.editAdjustedDepositResponseMapperProvider = editAdjustedDepositResponseMapperProvider;
    this.editAdjustedDepositRequestMapperProvider = editAdjustedDepositRequestMapperProvider;
    this.deleteAdjustedAutomaticBillRequestMapperProvider = deleteAdjustedAutomaticBillRequestMapperProvider;
    this.deleteAdjustedDepositRequestMapperProvider = deleteAdjustedDepositRequestMapperProvider;
    this.addBillRequestMapperProvider = addBillRequestMapperProvider;
    this.addBillResponseMapperProvider = addBillResponseMapperProvider;
    this.repeatDetailsListMapperProvider = repeatDetailsListMapperProvider;
    this.addBillVerifyCodeRequestMapperProvider = addBillVerifyCodeRequestMapperProvider;
    this.addBillVerifyCodeResponseMapperProvider = addBillVerifyCodeResponseMapperProvider;
    this.adjustedDepositMapperProvider = adjustedDepositMapperProvider;
  }

  /**
   * Java evaluates arguments left to right, so onlineDataSourceProvider.get() runs first and
   * adjustedDepositMapperProvider.get() runs last. If, say, the fifth provider throws, providers
   * six to fourteen are never asked and no repository is created. Two calls to get produce two
   * distinct repositories, even when every provider returns the same instances.
   */
  @Override
  public PaymentDataRepository get() {
    return newInstance(onlineDataSourceProvider.get(), adjustNewDepositRequestMapperProvider.get(), adjustableDepositMapperProvider.get(), automaticBillPaymentMapperProvider.get(), editAdjustedDepositResponseMapperProvider.get(), editAdjustedDepositRequestMapperProvider.get(), deleteAdjustedAutomaticBillRequestMapperProvider.get(), deleteAdjustedDepositRequestMapperProvider.get(), addBillRequestMapperProvider.get(), addBillResponseMapperProvider.get(), repeatDetailsListMapperProvider.get(), addBillVerifyCodeRequestMapperProvider.get(), addBillVerifyCodeResponseMapperProvider.get(), adjustedDepositMapperProvider.get());
  }

  /**
   * Static entry point that takes the providers in constructor order and forwards them unchanged;
   * it does no validation.
   */
  public static PaymentDataRepository_Factory create(
      Provider<PaymentOnlineDataSource> onlineDataSourceProvider,
      Provider<AdjustNewDepositRequestMapper> adjustNewDepositRequestMapperProvider,
      Provider<AdjustableDepositMapper> adjustableDepositMapperProvider,
      Provider<AutomaticBillPaymentMapper> automaticBillPaymentMapperProvider,
      Provider<EditAdjustedDepositResponseMapper> editAdjustedDepositResponseMapperProvider,
      Provider<EditAdjustedDepositRequestMapper> editAdjustedDepositRequestMapperProvider,
      Provider<DeleteAdjustedAutomaticBillRequestMapper> deleteAdjustedAutomaticBillRequestMapperProvider,
      Provider<DeleteAdjustedDepositRequestMapper> deleteAdjustedDepositRequestMapperProvider,
      Provider<AddBillRequestMapper> addBillRequestMapperProvider,
      Provider<AddBillResponseMapper> addBillResponseMapperProvider,
      Provider<RepeatDetailsListMapper> repeatDetailsListMapperProvider,
      Provider<AddBillVerifyCodeRequestMapper> addBillVerifyCodeRequestMapperProvider,
      Provider<AddBillVerifyCodeResponseMapper> addBillVerifyCodeResponseMapperProvider,
      Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
    // Arguments pass through positionally, so the order must stay in step with the constructor
    // above.
    return new PaymentDataRepository_Factory(onlineDataSourceProvider, adjustNewDepositRequestMapperProvider, adjustableDepositMapperProvider, automaticBillPaymentMapperProvider, editAdjustedDepositResponseMapperProvider, editAdjustedDepositRequestMapperProvider, deleteAdjustedAutomaticBillRequestMapperProvider, deleteAdjustedDepositRequestMapperProvider, addBillRequestMapperProvider, addBillResponseMapperProvider, repeatDetailsListMapperProvider, addBillVerifyCodeRequestMapperProvider, addBillVerifyCodeResponseMapperProvider, adjustedDepositMapperProvider);
  }

  /**
   * Builds a repository from dependencies that are already resolved, so callers can construct one
   * without any Provider. All fourteen parameter types are distinct, so if the repository
   * constructor is reordered and this list is not, compilation fails rather than values being
   * silently swapped.
   */
  public static PaymentDataRepository newInstance(PaymentOnlineDataSource onlineDataSource,
      AdjustNewDepositRequestMapper adjustNewDepositRequestMapper,
      AdjustableDepositMapper adjustableDepositMapper,
      AutomaticBillPaymentMapper automaticBillPaymentMapper,
      EditAdjustedDepositResponseMapper editAdjustedDepositResponseMapper,
      EditAdjustedDepositRequestMapper editAdjustedDepositRequestMapper,
      DeleteAdjustedAutomaticBillRequestMapper deleteAdjustedAutomaticBillRequestMapper,
      DeleteAdjustedDepositRequestMapper deleteAdjustedDepositRequestMapper,
      AddBillRequestMapper addBillRequestMapper, AddBillResponseMapper addBillResponseMapper,
      RepeatDetailsListMapper repeatDetailsListMapper,
      AddBillVerifyCodeRequestMapper addBillVerifyCodeRequestMapper,
      AddBillVerifyCodeResponseMapper addBillVerifyCodeResponseMapper,
      AdjustedDepositMapper adjustedDepositMapper) {
    // Calls the @Inject constructor directly with the same positional order, which is data source
    // first and adjustedDepositMapper last.
    return new PaymentDataRepository(onlineDataSource, adjustNewDepositRequestMapper, adjustableDepositMapper, automaticBillPaymentMapper, editAdjustedDepositResponseMapper, editAdjustedDepositRequestMapper, deleteAdjustedAutomaticBillRequestMapper, deleteAdjustedDepositRequestMapper, addBillRequestMapper, addBillResponseMapper, repeatDetailsListMapper, addBillVerifyCodeRequestMapper, addBillVerifyCodeResponseMapper, adjustedDepositMapper);
  }
}
