/*
 * Fills InstallmentActivity's injected dispatcher field. injectMembers takes a value from the
 * provider on each call and passes it to the static injectAndroidInjector, which writes the
 * package-visible field directly. create returns the same thing as calling the constructor.
 */
package com.renlelin.enbank.ui.services.installment.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class InstallmentActivity_MembersInjector implements MembersInjector<InstallmentActivity> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public InstallmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<InstallmentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new InstallmentActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(InstallmentActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(
      InstallmentActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // This must run before the activity hands out androidInjector, or its fragments would receive
    // null.
    instance.androidInjector = androidInjector;
  }
}
