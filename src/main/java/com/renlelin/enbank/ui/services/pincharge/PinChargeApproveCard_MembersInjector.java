/*
 * Dagger members injector for PinChargeApproveCard. On each call, injectMembers takes a
 * ViewModelProvider.Factory from its provider and assigns it to the card's package-private
 * viewModelFactory field; the card's onCreate triggers this through the application component.
 */
package com.renlelin.enbank.ui.services.pincharge;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinChargeApproveCard_MembersInjector implements MembersInjector<PinChargeApproveCard> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PinChargeApproveCard_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PinChargeApproveCard instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PinChargeApproveCard instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
