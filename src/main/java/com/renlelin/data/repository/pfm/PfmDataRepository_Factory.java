/*
 * Dependency-injection factory for PfmDataRepository. get resolves the one data source provider
 * and builds a new repository each time, create wraps a provider, and newInstance builds from a
 * resolved data source.
 */
package com.renlelin.data.repository.pfm;

import com.renlelin.data.datasource.pfm.PfmOnlineDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PfmDataRepository_Factory implements Factory<PfmDataRepository> {
  private final Provider<PfmOnlineDataSource> onlineDataSourceProvider;

  public PfmDataRepository_Factory(Provider<PfmOnlineDataSource> onlineDataSourceProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
  }

  @Override
  public PfmDataRepository get() {
    // A fresh repository per call; any sharing comes from how the provider is bound.
    return newInstance(onlineDataSourceProvider.get());
  }

  public static PfmDataRepository_Factory create(Provider<PfmOnlineDataSource> onlineDataSourceProvider) {
    return new PfmDataRepository_Factory(onlineDataSourceProvider);
  }

  public static PfmDataRepository newInstance(PfmOnlineDataSource onlineDataSource) {
    return new PfmDataRepository(onlineDataSource);
  }
}
