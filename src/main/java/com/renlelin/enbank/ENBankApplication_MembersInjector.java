/*
 * Fills the two dispatching-injector fields of an ENBankApplication. The constructor stores two
 * providers, and injectMembers pulls one value from each and writes it through the matching static
 * setter. The static setters can also be called directly with values already in hand.
 */
package com.renlelin.enbank;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ENBankApplication_MembersInjector implements MembersInjector<ENBankApplication> {
  private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public ENBankApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  @Override
  public void injectMembers(ENBankApplication instance) {
    // Both providers are queried on each injectMembers call, activity injector first, and not when
    // this injector is built.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectActivityInjector(ENBankApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    // The field is assigned directly, so it cannot be private in ENBankApplication.
    instance.activityInjector = activityInjector;
  }

  public static void injectFragmentInjector(ENBankApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
