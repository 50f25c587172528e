/*
 * Dagger members injector for IbanNumberConversionFragment: on each call, injectMembers takes a
 * factory from the provider and assigns it to the fragment's package-private factory field.
 */
package com.renlelin.enbank.ui.services.iban.deposit;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IbanNumberConversionFragment_MembersInjector
    implements MembersInjector<IbanNumberConversionFragment> {
  private Provider<ViewModelProvider.Factory> factoryProvider;

  public IbanNumberConversionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(IbanNumberConversionFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so the factory can be set directly; this relies on the field being non-private and in
   * this package.
   */
  public static void injectFactory(IbanNumberConversionFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
