/*
 * Assigns the detail activity's two injected fields from providers. injectMembers asks each
 * provider for a value and passes it to the matching static setter, which writes the field
 * directly, so both fields must be at least package-visible.
 */
package com.renlelin.enbank.ui.karpoosheh;

import com.renlelin.enbank.common.SecondLevelCache;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class KarpooshehDetailActivity_MembersInjector implements MembersInjector<KarpooshehDetailActivity> {
  private Provider<SecondLevelCache> secondLevelCacheProvider;

  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The providers are kept rather than their values, so each injectMembers call gets whatever the
   * providers return at that moment.
   */
  public KarpooshehDetailActivity_MembersInjector(Provider<SecondLevelCache> secondLevelCacheProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.secondLevelCacheProvider = secondLevelCacheProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<KarpooshehDetailActivity> create(
      Provider<SecondLevelCache> secondLevelCacheProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new KarpooshehDetailActivity_MembersInjector(secondLevelCacheProvider, androidInjectorProvider);
  }

  @Override
  public void injectMembers(KarpooshehDetailActivity instance) {
    // The cache is set first, then the dispatching injector; neither setter reads the other field.
    injectSecondLevelCache(instance, secondLevelCacheProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Static, so a caller can set this single field without building an injector instance.
   */
  public static void injectSecondLevelCache(KarpooshehDetailActivity instance,
      SecondLevelCache secondLevelCache) {
    instance.secondLevelCache = secondLevelCache;
  }

  public static void injectAndroidInjector(KarpooshehDetailActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
