/*
 * Sets the fragment's cache field from a provider. injectMembers gets one value and passes it to
 * the static setter, which writes the package-visible field directly.
 */
package com.renlelin.enbank.ui.karpoosheh;

import com.renlelin.enbank.common.SecondLevelCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KarpooshehFragment_MembersInjector implements MembersInjector<KarpooshehFragment> {
  private Provider<SecondLevelCache> secondLevelCacheProvider;

  public KarpooshehFragment_MembersInjector(
      Provider<SecondLevelCache> secondLevelCacheProvider) {
    this.secondLevelCacheProvider = secondLevelCacheProvider;
  }

  @Override
  public void injectMembers(KarpooshehFragment instance) {
    injectSecondLevelCache(instance, secondLevelCacheProvider.get());
  }

  /**
   * Static, so a caller can set the field with its own cache instance without a provider.
   */
  public static void injectSecondLevelCache(KarpooshehFragment instance,
      SecondLevelCache secondLevelCache) {
    instance.secondLevelCache = secondLevelCache;
  }
}
