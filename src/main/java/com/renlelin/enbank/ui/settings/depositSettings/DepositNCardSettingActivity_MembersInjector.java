/*
 * Sets the injector field of DepositNCardSettingActivity from a provider when Dagger injects the
 * activity.
 */
package com.renlelin.enbank.ui.settings.depositSettings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DepositNCardSettingActivity_MembersInjector implements MembersInjector<DepositNCardSettingActivity> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DepositNCardSettingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(DepositNCardSettingActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Static so it can assign the field without a MembersInjector instance; this works because the
   * field is package-private and both classes share a package.
   */
  public static void injectAndroidInjector(DepositNCardSettingActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
