/*
 * Performs member injection for BillStepOneCard by copying a ViewModelProvider.Factory from its
 * provider into the card's package-private field during the card's inject call.
 */
package com.renlelin.enbank.mvvm.feature.bill.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillStepOneCard_MembersInjector implements MembersInjector<BillStepOneCard> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  @Override
  public void injectMembers(BillStepOneCard instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      BillStepOneCard instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
