/*
 * Supplies BankPardakhtDataRepository instances through Dagger's Factory interface by holding
 * fourteen javax.inject Providers: thirteen for mappers and one for the
 * BankPardakhtDataSourceFactory. Building the factory, either through the constructor or through
 * the static create, only stores the providers and resolves nothing. Each get() call hands the
 * stored providers to the static provideInstance. That method asks every provider for its value
 * once and passes the results, in a fixed order, to the repository constructor. No field changes
 * after construction, so repeated get() calls each build a separate repository.
 */
package com.renlelin.data.repository.dataSource.bankPardakht;

import com.renlelin.data.mapper.bankPardakht.AdjustableDepositMapper;
import com.renlelin.data.mapper.bankPardakht.RepeatDetailsListMapper;
import com.renlelin.data.mapper.bankPardakht.SubmitNewAccount.AdjustNewDepositRequestMapper;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillRequestMapper;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillVerifyCodeRequestMapper;
import com.renlelin.data.mapper.bankPardakht.addBill.AddBillVerifyCodeResponseMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AddBillResponseMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AdjustedDepositMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.AutomaticBillPaymentMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.DeleteAdjustedAutomaticBillRequestMapper;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.DeleteAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit.EditAdjustedDepositRequestMapper;
import com.renlelin.data.mapper.bankPardakht.editAdjustedDeposit.EditAdjustedDepositResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankPardakhtDataRepository_Factory implements Factory<BankPardakhtDataRepository> {
  /**
   * Every field holds its provider unresolved. A provider is only asked for its value inside
   * provideInstance, so creating this factory builds no mapper yet.
   */
  private final Provider<AdjustNewDepositRequestMapper> adjustNewDepositRequestMapperProvider;

  private final Provider<AdjustableDepositMapper> adjustableDepositMapperProvider;

  private final Provider<AutomaticBillPaymentMapper> automaticBillPaymentMapperProvider;

  private final Provider<EditAdjustedDepositResponseMapper> editAdjustedDepositResponseMapperProvider;

  private final Provider<EditAdjustedDepositRequestMapper> editAdjustedDepositRequestMapperProvider;

  private final Provider<DeleteAdjustedAutomaticBillRequestMapper> deleteAdjustedAutomaticBillRequestMapperProvider;

  private final Provider<DeleteAdjustedDepositRequestMapper> deleteAdjustedDepositRequestMapperProvider;

  private final Provider<AddBillRequestMapper> addBillRequestMapperProvider;

  private final Provider<AddBillResponseMapper> addBillResponseMapperProvider;

  /**
   * This is the only provider here that does not supply a mapper. It yields the
   * BankPardakhtDataSourceFactory, which goes tenth into the repository constructor.
   */
  private final Provider<BankPardakhtDataSourceFactory> sourceFactoryProvider;

  private final Provider<RepeatDetailsListMapper> repeatDetailsListMapperProvider;

  private final Provider<AddBillVerifyCodeRequestMapper> addBillVerifyCodeRequestMapperProvider;

  private final Provider<AddBillVerifyCodeResponseMapper> addBillVerifyCodeResponseMapperProvider;

  private final Provider<AdjustedDepositMapper> adjustedDepositMapperProvider;

  /**
   * Stores each provider exactly as given, with no null check. A null provider therefore surfaces
   * as a NullPointerException only when get() later tries to resolve it.
   */
  public BankPardakhtDataRepository_Factory(
      Provider<AdjustNewDepositRequestMapper> adjustNewDepositRequestMapperProvider,
      Provider<AdjustableDepositMapper> adjustableDepositMapperProvider,
      Provider<AutomaticBillPaymentMapper> automaticBillPaymentMapperProvider,
      Provider<EditAdjustedDepositResponseMapper> editAdjustedDepositResponseMapperProvider,
      Provider<EditAdjustedDepositRequestMapper> editAdjustedDepositRequestMapperProvider,
      Provider<DeleteAdjustedAutomaticBillRequestMapper> deleteAdjustedAutomaticBillRequestMapperProvider,
      Provider<DeleteAdjustedDepositRequestMapper> deleteAdjustedDepositRequestMapperProvider,
      Provider<AddBillRequestMapper> addBillRequestMapperProvider,
      Provider<AddBillResponseMapper> addBillResponseMapperProvider,
      Provider<BankPardakhtDataSourceFactory> sourceFactoryProvider,
      Provider<RepeatDetailsListMapper> repeatDetailsListMapperProvider,
      Provider<AddBillVerifyCodeRequestMapper> addBillVerifyCodeRequestMapperProvider,
      Provider<AddBillVerifyCodeResponseMapper> addBillVerifyCodeResponseMapperProvider,
      Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
    // The order of these assignments has no effect. Only the argument order inside provideInstance
    // decides which value reaches which repository parameter.
    this.adjustNewDepositRequestMapperProvider = adjustNewDepositRequestMapperProvider;
    this.adjustableDepositMapperProvider = adjustableDepositMapperProvider;
    this.automaticBillPaymentMapperProvider = automaticBillPaymentMapperProvider;
    this.editAdjustedDepositResponseMapperProvider = editAdjustedDepositResponseMapperProvider;
    this.editAdjustedDepositRequestMapperProvider = editAdjustedDepositRequestMapperProvider;
    this.deleteAdjustedAutomaticBillRequestMapperProvider = deleteAdjustedAutomaticBillRequestMapperProvider;
    this.deleteAdjustedDepositRequestMapperProvider = deleteAdjustedDepositRequestMapperProvider;
    this.addBillRequestMapperProvider = addBillRequestMapperProvider;
    this.addBillResponseMapperProvider = addBillResponseMapperProvider;
    this.sourceFactoryProvider = sourceFactoryProvider;
    this.repeatDetailsListMapperProvider = repeatDetailsListMapperProvider;
    this.addBillVerifyCodeRequestMapperProvider = addBillVerifyCodeRequestMapperProvider;
    this.addBillVerifyCodeResponseMapperProvider = addBillVerifyCodeResponseMapperProvider;
    this.adjustedDepositMapperProvider = adjustedDepositMapperProvider;
  }

  /**
   * Returns a new repository on every call, because provideInstance always runs the constructor.
   * Whether the mappers inside are shared between repositories depends only on what each provider
   * returns.
   */
  @Override
  public BankPardakhtDataRepository get() {
    // Passes the providers rather than their values, so every dependency is resolved at the moment
    // of this call.
    return provideInstance(adjustNewDepositRequestMapperProvider, adjustableDepositMapperProvider, automaticBillPaymentMapperProvider, editAdjustedDepositResponseMapperProvider, editAdjustedDepositRequestMapperProvider, deleteAdjustedAutomaticBillRequestMapperProvider, deleteAdjustedDepositRequestMapperProvider, addBillRequestMapperProvider, addBillResponseMapperProvider, sourceFactoryProvider, repeatDetailsListMapperProvider, addBillVerifyCodeRequestMapperProvider, addBillVerifyCodeResponseMapperProvider, adjustedDepositMapperProvider);
  }

  /**
   * Being static, this method lets a caller that holds providers but no factory instance build the
   * repository. Java evaluates the arguments left to right, so each provider's get() runs exactly
   * once per call, in parameter order. The results go positionally into the repository
   * constructor, so this argument order must stay identical to that constructor's parameter list.
   * If any provider throws, the exception propagates and no repository is returned.
   */
  public static BankPardakhtDataRepository provideInstance(
      Provider<AdjustNewDepositRequestMapper> adjustNewDepositRequestMapperProvider,
      Provider<AdjustableDepositMapper> adjustableDepositMapperProvider,
      Provider<AutomaticBillPaymentMapper> automaticBillPaymentMapperProvider,
      Provider<EditAdjustedDepositResponseMapper> editAdjustedDepositResponseMapperProvider,
      Provider<EditAdjustedDepositRequestMapper> editAdjustedDepositRequestMapperProvider,
      Provider<DeleteAdjustedAutomaticBillRequestMapper> deleteAdjustedAutomaticBillRequestMapperProvider,
      Provider<DeleteAdjustedDepositRequestMapper> deleteAdjustedDepositRequestMapperProvider,
      Provider<AddBillRequestMapper> addBillRequestMapperProvider,
      Provider<AddBillResponseMapper> addBillResponseMapperProvider,
      Provider<BankPardakhtDataSourceFactory> sourceFactoryProvider,
      Provider<RepeatDetailsListMapper> repeatDetailsListMapperProvider,
      Provider<AddBillVerifyCodeRequestMapper> addBillVerifyCodeRequestMapperProvider,
      Provider<AddBillVerifyCodeResponseMapper> addBillVerifyCodeResponseMapperProvider,
      Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
    return new BankPardakhtDataRepository(adjustNewDepositRequestMapperProvider.get(), adjustableDepositMapperProvider.get(), automaticBillPaymentMapperProvider.get(), editAdjustedDepositResponseMapperProvider.get(), editAdjustedDepositRequestMapperProvider.get(), deleteAdjustedAutomaticBillRequestMapperProvider.get(), deleteAdjustedDepositRequestMapperProvider.get(), addBillRequestMapperProvider.get(), addBillResponseMapperProvider.get(), sourceFactoryProvider.get(), repeatDetailsListMapperProvider.get(), addBillVerifyCodeRequestMapperProvider.get(), addBillVerifyCodeResponseMapperProvider.get(), adjustedDepositMapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but offered as a static method for wiring the factory
   * from providers. It resolves nothing, so calling it while the graph is being set up triggers no
   * mapper or source-factory creation.
   */
  public static BankPardakhtDataRepository_Factory create(
      Provider<AdjustNewDepositRequestMapper> adjustNewDepositRequestMapperProvider,
      Provider<AdjustableDepositMapper> adjustableDepositMapperProvider,
      Provider<AutomaticBillPaymentMapper> automaticBillPaymentMapperProvider,
      Provider<EditAdjustedDepositResponseMapper> editAdjustedDepositResponseMapperProvider,
      Provider<EditAdjustedDepositRequestMapper> editAdjustedDepositRequestMapperProvider,
      Provider<DeleteAdjustedAutomaticBillRequestMapper> deleteAdjustedAutomaticBillRequestMapperProvider,
      Provider<DeleteAdjustedDepositRequestMapper> deleteAdjustedDepositRequestMapperProvider,
      Provider<AddBillRequestMapper> addBillRequestMapperProvider,
      Provider<AddBillResponseMapper> addBillResponseMapperProvider,
      Provider<BankPardakhtDataSourceFactory> sourceFactoryProvider,
      Provider<RepeatDetailsListMapper> repeatDetailsListMapperProvider,
      Provider<AddBillVerifyCodeRequestMapper> addBillVerifyCodeRequestMapperProvider,
      Provider<AddBillVerifyCodeResponseMapper> addBillVerifyCodeResponseMapperProvider,
      Provider<AdjustedDepositMapper> adjustedDepositMapperProvider) {
    return new BankPardakhtDataRepository_Factory(adjustNewDepositRequestMapperProvider, adjustableDepositMapperProvider, automaticBillPaymentMapperProvider, editAdjustedDepositResponseMapperProvider, editAdjustedDepositRequestMapperProvider, deleteAdjustedAutomaticBillRequestMapperProvider, deleteAdjustedDepositRequestMapperProvider, addBillRequestMapperProvider, addBillResponseMapperProvider, sourceFactoryProvider, repeatDetailsListMapperProvider, addBillVerifyCodeRequestMapperProvider, addBillVerifyCodeResponseMapperProvider, adjustedDepositMapperProvider);
  }
}
