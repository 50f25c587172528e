/*
 * Dagger factory that builds AvailableInternetPackageCache from three providers. create only
 * stores the providers. get resolves one instance from each provider on every call and passes them
 * to newInstance. newInstance calls the constructor directly, for callers that already hold the
 * stores. Whether repeated get calls share the same stores depends on how the providers are
 * scoped, not on this class.
 */
package com.renlelin.data.cache.source.internetpackage;

import com.renlelin.data.cache.internetpackage.internetpackage.AvailableInternetPackage;
import com.renlelin.data.cache.internetpackage.operator.AvailableInternetPackageOperators;
import com.renlelin.data.cache.internetpackage.purchasedPackage.PurchasedPackage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableInternetPackageCache_Factory implements Factory<AvailableInternetPackageCache> {
  /**
   * Kept unresolved so that each store is fetched only when get runs.
   */
  private final Provider<AvailableInternetPackageOperators> availableInternetPackageOperatorsProvider;

  private final Provider<AvailableInternetPackage> availableInternetPackageProvider;

  private final Provider<PurchasedPackage> purchasedPackageProvider;

  public AvailableInternetPackageCache_Factory(
      Provider<AvailableInternetPackageOperators> availableInternetPackageOperatorsProvider,
      Provider<AvailableInternetPackage> availableInternetPackageProvider,
      Provider<PurchasedPackage> purchasedPackageProvider) {
    this.availableInternetPackageOperatorsProvider = availableInternetPackageOperatorsProvider;
    this.availableInternetPackageProvider = availableInternetPackageProvider;
    this.purchasedPackageProvider = purchasedPackageProvider;
  }

  @Override
  public AvailableInternetPackageCache get() {
    // Providers are read in the same order as the constructor parameters: operators, available
    // packages, then purchased packages. The three types differ, so a wrong order fails to
    // compile.
    return newInstance(
        availableInternetPackageOperatorsProvider.get(),
        availableInternetPackageProvider.get(),
        purchasedPackageProvider.get());
  }

  public static AvailableInternetPackageCache_Factory create(
      Provider<AvailableInternetPackageOperators> availableInternetPackageOperatorsProvider,
      Provider<AvailableInternetPackage> availableInternetPackageProvider,
      Provider<PurchasedPackage> purchasedPackageProvider) {
    return new AvailableInternetPackageCache_Factory(
        availableInternetPackageOperatorsProvider,
        availableInternetPackageProvider,
        purchasedPackageProvider);
  }

  public static AvailableInternetPackageCache newInstance(
      AvailableInternetPackageOperators availableInternetPackageOperators,
      AvailableInternetPackage availableInternetPackage,
      PurchasedPackage purchasedPackage) {
    return new AvailableInternetPackageCache(availableInternetPackageOperators, availableInternetPackage, purchasedPackage);
  }
}
