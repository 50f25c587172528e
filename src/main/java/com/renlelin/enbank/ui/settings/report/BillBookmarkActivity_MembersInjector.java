/*
 * Sets BillBookmarkActivity's androidInjector field from a provider. injectMembers calls the
 * provider's get on each injection, and the static method writes the package-visible field
 * directly.
 */
package com.renlelin.enbank.ui.settings.report;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BillBookmarkActivity_MembersInjector implements MembersInjector<BillBookmarkActivity> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BillBookmarkActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(BillBookmarkActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    }

  public static void injectAndroidInjector(BillBookmarkActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
    }
}
