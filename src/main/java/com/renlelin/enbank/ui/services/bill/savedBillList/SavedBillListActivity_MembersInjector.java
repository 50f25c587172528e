/*
 * Assigns a view-model factory to SavedBillListActivity's package-private viewModelFactory field.
 * injectMembers pulls a factory from the provider on each call, while injectViewModelFactory
 * assigns a factory that the caller already holds.
 */
package com.renlelin.enbank.ui.services.bill.savedBillList;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedBillListActivity_MembersInjector implements MembersInjector<SavedBillListActivity> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SavedBillListActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SavedBillListActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SavedBillListActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
