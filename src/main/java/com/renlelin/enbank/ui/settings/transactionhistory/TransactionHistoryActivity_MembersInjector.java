/*
 * Sets the activity's dispatchingAndroidInjector field from a provider, either through
 * injectMembers or through the static helper.
 */
package com.renlelin.enbank.ui.settings.transactionhistory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TransactionHistoryActivity_MembersInjector implements MembersInjector<TransactionHistoryActivity> {
  private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public TransactionHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<TransactionHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new TransactionHistoryActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(TransactionHistoryActivity instance) {
    // Asks the provider for a value on each call and assigns it through the static helper.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private and must be visible from this
   * package.
   */
  public static void injectDispatchingAndroidInjector(TransactionHistoryActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
