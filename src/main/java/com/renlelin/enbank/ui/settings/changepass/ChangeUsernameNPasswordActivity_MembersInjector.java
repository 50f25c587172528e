package com.renlelin.enbank.ui.settings.changepass;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets androidInjector, which androidInjector() hands to child fragments. AndroidInjection.inject
 * in onCreate runs this before any fragment attaches.
 */
public final class ChangeUsernameNPasswordActivity_MembersInjector implements MembersInjector<ChangeUsernameNPasswordActivity> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  @Override
  public void injectMembers(ChangeUsernameNPasswordActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(ChangeUsernameNPasswordActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
