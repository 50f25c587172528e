/*
 * Dagger factory for AvailableInternetPackageDataRepository. It holds four providers in
 * constructor order: online source, cache source, package mapper, operator mapper. Each get()
 * resolves all four and builds a new repository through newInstance. create() is a static
 * equivalent of the public constructor.
 */
package com.renlelin.data.repository.internetpackage;

import com.renlelin.data.datasource.internetpackage.AvailableInternetPackageCacheDataSource;
import com.renlelin.data.datasource.internetpackage.AvailableInternetPackageOnlineDataSource;
import com.renlelin.data.mapper.pack.AvailableOperatorMapper;
import com.renlelin.data.mapper.pack.PackageResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableInternetPackageDataRepository_Factory implements Factory<AvailableInternetPackageDataRepository> {
  private final Provider<AvailableInternetPackageOnlineDataSource> onlineDataSourceProvider;

  private final Provider<AvailableInternetPackageCacheDataSource> cacheDataSourceProvider;

  private final Provider<PackageResponseMapper> packageResponseMapperProvider;

  private final Provider<AvailableOperatorMapper> availableOperatorMapperProvider;

  public AvailableInternetPackageDataRepository_Factory(
      Provider<AvailableInternetPackageOnlineDataSource> onlineDataSourceProvider,
      Provider<AvailableInternetPackageCacheDataSource> cacheDataSourceProvider,
      Provider<PackageResponseMapper> packageResponseMapperProvider,
      Provider<AvailableOperatorMapper> availableOperatorMapperProvider) {
    // The providers are only stored here, and no dependency is resolved until get() is called.
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
    this.packageResponseMapperProvider = packageResponseMapperProvider;
    this.availableOperatorMapperProvider = availableOperatorMapperProvider;
  }

  @Override
  public AvailableInternetPackageDataRepository get() {
    // Each call constructs a fresh repository. Whether the online and cache sources are shared
    // between repositories depends on the scope of their bindings.
    return newInstance(onlineDataSourceProvider.get(), cacheDataSourceProvider.get(), packageResponseMapperProvider.get(), availableOperatorMapperProvider.get());
  }

  public static AvailableInternetPackageDataRepository_Factory create(
      Provider<AvailableInternetPackageOnlineDataSource> onlineDataSourceProvider,
      Provider<AvailableInternetPackageCacheDataSource> cacheDataSourceProvider,
      Provider<PackageResponseMapper> packageResponseMapperProvider,
      Provider<AvailableOperatorMapper> availableOperatorMapperProvider) {
    return new AvailableInternetPackageDataRepository_Factory(onlineDataSourceProvider, cacheDataSourceProvider, packageResponseMapperProvider, availableOperatorMapperProvider);
  }

  public static AvailableInternetPackageDataRepository newInstance(
      AvailableInternetPackageOnlineDataSource onlineDataSource,
      AvailableInternetPackageCacheDataSource cacheDataSource,
      PackageResponseMapper packageResponseMapper, AvailableOperatorMapper availableOperatorMapper) {
    // This is the single construction path: get() uses it, and callers that already hold resolved
    // dependencies can use it directly.
    return new AvailableInternetPackageDataRepository(onlineDataSource, cacheDataSource, packageResponseMapper, availableOperatorMapper);
  }
}
