/*
 * Supplies SavedChargesViewModel instances for dependency injection. It holds one provider per
 * observable: load, delete, save and existence check. get reads all four and passes them to
 * newInstance in the order the ViewModel constructor expects. create and newInstance are static
 * entry points: one wraps providers into a factory, the other builds the ViewModel from ready
 * values.
 */
package com.renlelin.enbank.ui.settings.report.charges.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedChargesViewModel_Factory implements Factory<SavedChargesViewModel> {
  /**
   * Each field keeps a provider rather than an observable, so the observables are resolved only
   * when get runs.
   */
  private final Provider<GetSavedChargesObservable> getSavedChargesObservableProvider;

  private final Provider<DeleteSavedChargeObservable> deleteSavedChargeObservableProvider;

  private final Provider<SaveTopUpObservable> saveTopUpObservableProvider;

  private final Provider<CheckItemExistObservable> checkItemExistObservableProvider;

  public SavedChargesViewModel_Factory(
      Provider<GetSavedChargesObservable> getSavedChargesObservableProvider,
      Provider<DeleteSavedChargeObservable> deleteSavedChargeObservableProvider,
      Provider<SaveTopUpObservable> saveTopUpObservableProvider,
      Provider<CheckItemExistObservable> checkItemExistObservableProvider) {
    this.getSavedChargesObservableProvider = getSavedChargesObservableProvider;
    this.deleteSavedChargeObservableProvider = deleteSavedChargeObservableProvider;
    this.saveTopUpObservableProvider = saveTopUpObservableProvider;
    this.checkItemExistObservableProvider = checkItemExistObservableProvider;
  }

  @Override
  public SavedChargesViewModel get() {
    // All four providers are read on every call, so each get builds a new SavedChargesViewModel
    // with the observables the providers return then. For example, two get calls give two
    // ViewModels, each with its own selectedPosition starting at -1.
    return newInstance(getSavedChargesObservableProvider.get(), deleteSavedChargeObservableProvider.get(), saveTopUpObservableProvider.get(), checkItemExistObservableProvider.get());
  }

  public static SavedChargesViewModel_Factory create(
      Provider<GetSavedChargesObservable> getSavedChargesObservableProvider,
      Provider<DeleteSavedChargeObservable> deleteSavedChargeObservableProvider,
      Provider<SaveTopUpObservable> saveTopUpObservableProvider,
      Provider<CheckItemExistObservable> checkItemExistObservableProvider) {
    // Only stores the four providers; no ViewModel or observable is built here.
    return new SavedChargesViewModel_Factory(getSavedChargesObservableProvider, deleteSavedChargeObservableProvider, saveTopUpObservableProvider, checkItemExistObservableProvider);
  }

  public static SavedChargesViewModel newInstance(
      GetSavedChargesObservable getSavedChargesObservable,
      DeleteSavedChargeObservable deleteSavedChargeObservable,
      SaveTopUpObservable saveTopUpObservable,
      CheckItemExistObservable checkItemExistObservable) {
    // Argument order must match the constructor: load, delete, save, then check. Swapping two
    // providers of different types would not compile, so the order is enforced by type.
    return new SavedChargesViewModel(getSavedChargesObservable, deleteSavedChargeObservable, saveTopUpObservable, checkItemExistObservable);
  }
}
