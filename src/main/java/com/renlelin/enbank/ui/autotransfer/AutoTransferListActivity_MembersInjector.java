/*
 * Sets the single injected field of an AutoTransferListActivity, its android injector, from the
 * provider given to the constructor.
 */
package com.renlelin.enbank.ui.autotransfer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AutoTransferListActivity_MembersInjector implements MembersInjector<AutoTransferListActivity> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public AutoTransferListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Calls the provider each time this runs, so the activity gets whatever instance the provider
   * returns at that moment.
   */
  @Override
  public void injectMembers(AutoTransferListActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(AutoTransferListActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
