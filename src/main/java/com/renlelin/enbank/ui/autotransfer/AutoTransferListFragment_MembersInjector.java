/*
 * Sets the secondLevelCache field of an AutoTransferListFragment from a Provider: injectMembers
 * asks the provider for a value on every call and passes it to the static injectSecondLevelCache,
 * which writes the field directly, something that only works because that field is not private.
 */
package com.renlelin.enbank.ui.autotransfer;

import com.renlelin.enbank.common.SecondLevelCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoTransferListFragment_MembersInjector implements MembersInjector<AutoTransferListFragment> {
  private final Provider<SecondLevelCache> secondLevelCacheProvider;

  public AutoTransferListFragment_MembersInjector(
      Provider<SecondLevelCache> secondLevelCacheProvider) {
    this.secondLevelCacheProvider = secondLevelCacheProvider;
  }

  public static MembersInjector<AutoTransferListFragment> create(
      Provider<SecondLevelCache> secondLevelCacheProvider) {
    return new AutoTransferListFragment_MembersInjector(secondLevelCacheProvider);
  }

  @Override
  public void injectMembers(AutoTransferListFragment instance) {
    injectSecondLevelCache(instance, secondLevelCacheProvider.get());
  }

  public static void injectSecondLevelCache(AutoTransferListFragment instance,
      SecondLevelCache secondLevelCache) {
    instance.secondLevelCache = secondLevelCache;
  }
}
