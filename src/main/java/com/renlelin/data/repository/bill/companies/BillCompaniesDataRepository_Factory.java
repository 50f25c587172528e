/*
 * Implements a Dagger Factory for BillCompaniesDataRepository that holds providers for the online
 * data source and the mapper. create stores the providers, and get resolves both and hands them to
 * newInstance, which runs the constructor.
 */
package com.renlelin.data.repository.bill.companies;

import com.renlelin.data.datasource.billcompany.BillCompaniesOnlineDataSource;
import com.renlelin.data.mapper.billCompanies.BillCompaniesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillCompaniesDataRepository_Factory implements Factory<BillCompaniesDataRepository> {
  private final Provider<BillCompaniesOnlineDataSource> onlineDataSourceProvider;

  private final Provider<BillCompaniesMapper> mapperProvider;

  public BillCompaniesDataRepository_Factory(
      Provider<BillCompaniesOnlineDataSource> onlineDataSourceProvider,
      Provider<BillCompaniesMapper> mapperProvider) {
    this.onlineDataSourceProvider = onlineDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Resolves both providers on every call, in constructor argument order: data source first,
   * mapper second.
   */
  @Override
  public BillCompaniesDataRepository get() {
    return newInstance(onlineDataSourceProvider.get(), mapperProvider.get());
  }

  /**
   * Static alternative to the constructor; no provider is resolved here.
   */
  public static BillCompaniesDataRepository_Factory create(
      Provider<BillCompaniesOnlineDataSource> onlineDataSourceProvider,
      Provider<BillCompaniesMapper> mapperProvider) {
    return new BillCompaniesDataRepository_Factory(onlineDataSourceProvider, mapperProvider);
  }

  /**
   * Builds the repository directly from ready instances, bypassing the providers.
   */
  public static BillCompaniesDataRepository newInstance(
      BillCompaniesOnlineDataSource onlineDataSource, BillCompaniesMapper mapper) {
    return new BillCompaniesDataRepository(onlineDataSource, mapper);
  }
}
