/*
 * A Dagger members injector that sets the card's package-private viewModelFactory field.
 * injectMembers fetches a factory from the Provider on each call and passes it to the static
 * setter.
 */
package com.renlelin.enbank.ui.services.transfer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterBankTransferStepOneCard_MembersInjector implements MembersInjector<InterBankTransferStepOneCard> {
  private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InterBankTransferStepOneCard_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(InterBankTransferStepOneCard instance) {
    // The Provider is asked on every injection, so each card gets whatever factory it supplies at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(InterBankTransferStepOneCard instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
