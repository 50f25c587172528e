/*
 * Sets the two injected fields of an AutoTransferDetailsActivity, the android injector and the
 * second-level cache, from providers held since construction. A value is pulled from each provider
 * on every call to injectMembers.
 */
package com.renlelin.enbank.ui.autotransfer;

import com.renlelin.enbank.common.SecondLevelCache;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AutoTransferDetailsActivity_MembersInjector implements MembersInjector<AutoTransferDetailsActivity> {
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private Provider<SecondLevelCache> secondLevelCacheProvider;

  public AutoTransferDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SecondLevelCache> secondLevelCacheProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.secondLevelCacheProvider = secondLevelCacheProvider;
  }

  /**
   * The android injector is set first, then the cache. Each provider's get is called once per
   * injection.
   */
  @Override
  public void injectMembers(AutoTransferDetailsActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSecondLevelCache(instance, secondLevelCacheProvider.get());
  }

  /**
   * These static setters write to the activity's package-visible fields directly, so this class
   * has to stay in the same package as the activity.
   */
  public static void injectAndroidInjector(AutoTransferDetailsActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectSecondLevelCache(AutoTransferDetailsActivity instance,
      SecondLevelCache secondLevelCache) {
    instance.secondLevelCache = secondLevelCache;
  }
}
