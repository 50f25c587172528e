/*
 * Dagger members injector for DepositNIbanConversionActivity: on each call, injectMembers takes a
 * value from the provider and writes it straight into the activity's package-private
 * androidInjector field.
 */
package com.renlelin.enbank.ui.services.iban.deposit;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DepositNIbanConversionActivity_MembersInjector implements MembersInjector<DepositNIbanConversionActivity> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DepositNIbanConversionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(DepositNIbanConversionActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Static so the field can be set without a provider; this works only because the field is not
   * private and this class shares its package.
   */
  public static void injectAndroidInjector(DepositNIbanConversionActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
