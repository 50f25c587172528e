/*
 * Dagger members injector for ChangeUsernameNPasswordActivity. create wraps a provider of
 * DispatchingAndroidInjector. injectMembers takes one instance from that provider and stores it in
 * the activity's androidInjector field through the static injectAndroidInjector. The activity
 * returns that field from androidInjector(), which its fragments use to be injected.
 */
package com.renlelin.enbank.ui.settings.changepass;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChangeUsernameNPasswordActivity_MembersInjector implements MembersInjector<ChangeUsernameNPasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ChangeUsernameNPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ChangeUsernameNPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ChangeUsernameNPasswordActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ChangeUsernameNPasswordActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(ChangeUsernameNPasswordActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
