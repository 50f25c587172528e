/*
 * Dagger factory that creates BillViewModel from six providers, one for each constructor argument.
 * The component builds the factory through create. Each call to get asks every provider for a
 * value and passes the values to newInstance, which calls the constructor in the same order. The
 * factory caches no instance, so each get produces a new view model; whether the observables
 * inside it are shared depends on how their providers are scoped.
 */
package com.renlelin.enbank.mvvm.feature.bill.viewmodel;

import com.renlelin.enbank.mvvm.feature.bill.pending.viewmodel.DeletePendingBillObservable;
import com.renlelin.enbank.mvvm.feature.common.action.viewmodel.GetActionListObservable;
import com.renlelin.enbank.mvvm.feature.common.deposit.viewmodel.SyncDepositListObservable;
import com.renlelin.enbank.mvvm.feature.savedbookmark.bill.list.viewmodel.CheckBillItemExistsObservable;
import com.renlelin.enbank.mvvm.feature.savedbookmark.bill.list.viewmodel.SaveBillObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillViewModel_Factory implements Factory<BillViewModel> {
  /**
   * Each provider field is set once in the constructor and read only by get; the six fields match
   * BillViewModel's constructor parameters one for one.
   */
  private final Provider<SyncDepositListObservable> syncDepositListObservableProvider;

  private final Provider<CheckBillItemExistsObservable> checkBillItemExistsObservableProvider;

  private final Provider<SaveBillObservable> saveBillObservableProvider;

  private final Provider<PayBillObservable> payBillObservableProvider;

  private final Provider<GetActionListObservable> getActionListObservableProvider;

  private final Provider<DeletePendingBillObservable> deletePendingBillObservableProvider;

  public BillViewModel_Factory(
      Provider<SyncDepositListObservable> syncDepositListObservableProvider,
      Provider<CheckBillItemExistsObservable> checkBillItemExistsObservableProvider,
      Provider<SaveBillObservable> saveBillObservableProvider,
      Provider<PayBillObservable> payBillObservableProvider,
      Provider<GetActionListObservable> getActionListObservableProvider,
      Provider<DeletePendingBillObservable> deletePendingBillObservableProvider) {
    this.syncDepositListObservableProvider = syncDepositListObservableProvider;
    this.checkBillItemExistsObservableProvider = checkBillItemExistsObservableProvider;
    this.saveBillObservableProvider = saveBillObservableProvider;
    this.payBillObservableProvider = payBillObservableProvider;
    this.getActionListObservableProvider = getActionListObservableProvider;
    this.deletePendingBillObservableProvider = deletePendingBillObservableProvider;
  }

  /**
   * Calls get on all six providers, in constructor order, on every call; a provider that creates
   * new objects therefore gives each view model its own observables, such as its own
   * PayBillObservable.
   */
  @Override
  public BillViewModel get() {
    return newInstance(
        syncDepositListObservableProvider.get(),
        checkBillItemExistsObservableProvider.get(),
        saveBillObservableProvider.get(),
        payBillObservableProvider.get(),
        getActionListObservableProvider.get(),
        deletePendingBillObservableProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is fetched from them until get runs.
   */
  public static BillViewModel_Factory create(
      Provider<SyncDepositListObservable> syncDepositListObservableProvider,
      Provider<CheckBillItemExistsObservable> checkBillItemExistsObservableProvider,
      Provider<SaveBillObservable> saveBillObservableProvider,
      Provider<PayBillObservable> payBillObservableProvider,
      Provider<GetActionListObservable> getActionListObservableProvider,
      Provider<DeletePendingBillObservable> deletePendingBillObservableProvider) {
    return new BillViewModel_Factory(
        syncDepositListObservableProvider,
        checkBillItemExistsObservableProvider,
        saveBillObservableProvider,
        payBillObservableProvider,
        getActionListObservableProvider,
        deletePendingBillObservableProvider);
  }

  /**
   * Builds a view model directly from ready values. get uses it, so construction lives in one
   * place, and its argument order must match BillViewModel's constructor.
   */
  public static BillViewModel newInstance(
      SyncDepositListObservable syncDepositListObservable,
      CheckBillItemExistsObservable checkBillItemExistsObservable,
      SaveBillObservable saveBillObservable,
      PayBillObservable payBillObservable,
      GetActionListObservable getActionListObservable,
      DeletePendingBillObservable deletePendingBillObservable) {
    return new BillViewModel(
        syncDepositListObservable,
        checkBillItemExistsObservable,
        saveBillObservable,
        payBillObservable,
        getActionListObservable,
        deletePendingBillObservable);
  }
}
