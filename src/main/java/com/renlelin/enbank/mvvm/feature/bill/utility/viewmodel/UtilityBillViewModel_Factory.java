/*
 * Supplies UtilityBillViewModel instances for dependency injection. It keeps one provider for each
 * helper observable. get resolves them all and passes them to newInstance, which calls the
 * constructor, while create is a static entry point that only stores the providers. The six
 * providers appear in the same order everywhere: deposits, bill companies, bill types, user cards,
 * pending bills, saved bills.
 */
package com.renlelin.enbank.mvvm.feature.bill.utility.viewmodel;

import com.renlelin.enbank.mvvm.feature.bill.pending.viewmodel.GetPendingBillListObservable;
import com.renlelin.enbank.mvvm.feature.common.deposit.viewmodel.GetDepositListObservable;
import com.renlelin.enbank.mvvm.feature.common.usercard.viewmodel.GetUserCardListObservable;
import com.renlelin.enbank.mvvm.feature.savedbookmark.bill.list.viewmodel.GetSavedBillsObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilityBillViewModel_Factory implements Factory<UtilityBillViewModel> {
  /**
   * Provider fields are read only inside get. A provider that builds a new helper each time
   * therefore gives every ViewModel its own helpers and its own LiveData fields.
   */
  private final Provider<GetDepositListObservable> getDepositListObservableProvider;

  private final Provider<GetBillCompaniesObservable> getBillCompaniesObservableProvider;

  private final Provider<GetBillTypesObservable> getBillTypesObservableProvider;

  private final Provider<GetUserCardListObservable> getUserCardListObservableProvider;

  private final Provider<GetPendingBillListObservable> getPendingBillListObservableProvider;

  private final Provider<GetSavedBillsObservable> getSavedBillsObservableProvider;

  /**
   * Stores the providers without calling them, so no helper is built until get runs.
   */
  public UtilityBillViewModel_Factory(
      Provider<GetDepositListObservable> getDepositListObservableProvider,
      Provider<GetBillCompaniesObservable> getBillCompaniesObservableProvider,
      Provider<GetBillTypesObservable> getBillTypesObservableProvider,
      Provider<GetUserCardListObservable> getUserCardListObservableProvider,
      Provider<GetPendingBillListObservable> getPendingBillListObservableProvider,
      Provider<GetSavedBillsObservable> getSavedBillsObservableProvider) {
    this.getDepositListObservableProvider = getDepositListObservableProvider;
    this.getBillCompaniesObservableProvider = getBillCompaniesObservableProvider;
    this.getBillTypesObservableProvider = getBillTypesObservableProvider;
    this.getUserCardListObservableProvider = getUserCardListObservableProvider;
    this.getPendingBillListObservableProvider = getPendingBillListObservableProvider;
    this.getSavedBillsObservableProvider = getSavedBillsObservableProvider;
  }

  /**
   * Resolves all six providers on every call and returns a new ViewModel. The factory keeps no
   * instance, so any reuse has to come from whoever calls get.
   */
  @Override
  public UtilityBillViewModel get() {
    return newInstance(getDepositListObservableProvider.get(), getBillCompaniesObservableProvider.get(), getBillTypesObservableProvider.get(), getUserCardListObservableProvider.get(), getPendingBillListObservableProvider.get(), getSavedBillsObservableProvider.get());
  }

  /**
   * Static shortcut to the constructor; it resolves nothing.
   */
  public static UtilityBillViewModel_Factory create(
      Provider<GetDepositListObservable> getDepositListObservableProvider,
      Provider<GetBillCompaniesObservable> getBillCompaniesObservableProvider,
      Provider<GetBillTypesObservable> getBillTypesObservableProvider,
      Provider<GetUserCardListObservable> getUserCardListObservableProvider,
      Provider<GetPendingBillListObservable> getPendingBillListObservableProvider,
      Provider<GetSavedBillsObservable> getSavedBillsObservableProvider) {
    return new UtilityBillViewModel_Factory(getDepositListObservableProvider, getBillCompaniesObservableProvider, getBillTypesObservableProvider, getUserCardListObservableProvider, getPendingBillListObservableProvider, getSavedBillsObservableProvider);
  }

  /**
   * Builds the ViewModel from ready helpers, passing them positionally in constructor order. All
   * six parameters have distinct types, so a wrong order fails to compile rather than wiring a
   * helper into the wrong field.
   */
  public static UtilityBillViewModel newInstance(
      GetDepositListObservable getDepositListObservable,
      GetBillCompaniesObservable getBillCompaniesObservable,
      GetBillTypesObservable getBillTypesObservable,
      GetUserCardListObservable getUserCardListObservable,
      GetPendingBillListObservable getPendingBillListObservable,
      GetSavedBillsObservable getSavedBillsObservable) {
    return new UtilityBillViewModel(getDepositListObservable, getBillCompaniesObservable, getBillTypesObservable, getUserCardListObservable, getPendingBillListObservable, getSavedBillsObservable);
  }
}
