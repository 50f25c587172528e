/*
 * Implements a Dagger Factory for ChargeDataRepository that keeps one provider per constructor
 * argument: online data source, cache data source, mapper and saved-charge cache. create wraps the
 * four providers, and get resolves them in that order and passes them to newInstance, which calls
 * the constructor.
 */
package com.renlelin.data.repository.charge;

import com.renlelin.data.cache.report.charge.SavedChargeCacheImpl;
import com.renlelin.data.datasource.charge.ChargeCacheDataSource;
import com.renlelin.data.datasource.charge.ChargeOnlineDataSource;
import com.renlelin.data.mapper.charge.SavedChargeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargeDataRepository_Factory implements Factory<ChargeDataRepository> {
  private final Provider<ChargeOnlineDataSource> chargeOnlineDataSourceProvider;

  private final Provider<ChargeCacheDataSource> chargeCacheDataSourceProvider;

  private final Provider<SavedChargeMapper> savedChargeMapperProvider;

  /**
   * Supplies the concrete SavedChargeCacheImpl that the repository uses for deleting saved
   * charges.
   */
  private final Provider<SavedChargeCacheImpl> savedChargeCacheProvider;

  /**
   * The constructor and create take the same four providers in the same order.
   */
  public ChargeDataRepository_Factory(
      Provider<ChargeOnlineDataSource> chargeOnlineDataSourceProvider,
      Provider<ChargeCacheDataSource> chargeCacheDataSourceProvider,
      Provider<SavedChargeMapper> savedChargeMapperProvider,
      Provider<SavedChargeCacheImpl> savedChargeCacheProvider) {
    this.chargeOnlineDataSourceProvider = chargeOnlineDataSourceProvider;
    this.chargeCacheDataSourceProvider = chargeCacheDataSourceProvider;
    this.savedChargeMapperProvider = savedChargeMapperProvider;
    this.savedChargeCacheProvider = savedChargeCacheProvider;
  }

  @Override
  public ChargeDataRepository get() {
    // Every call resolves all four providers anew, so whether instances are shared depends on the
    // providers themselves.
    return newInstance(chargeOnlineDataSourceProvider.get(), chargeCacheDataSourceProvider.get(), savedChargeMapperProvider.get(), savedChargeCacheProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ChargeDataRepository_Factory create(
      Provider<ChargeOnlineDataSource> chargeOnlineDataSourceProvider,
      Provider<ChargeCacheDataSource> chargeCacheDataSourceProvider,
      Provider<SavedChargeMapper> savedChargeMapperProvider,
      Provider<SavedChargeCacheImpl> savedChargeCacheProvider) {
    return new ChargeDataRepository_Factory(chargeOnlineDataSourceProvider, chargeCacheDataSourceProvider, savedChargeMapperProvider, savedChargeCacheProvider);
  }

  /**
   * Builds the repository from already resolved dependencies; the argument order must match the
   * constructor.
   */
  public static ChargeDataRepository newInstance(ChargeOnlineDataSource chargeOnlineDataSource,
                                                 ChargeCacheDataSource chargeCacheDataSource, SavedChargeMapper savedChargeMapper,
                                                 SavedChargeCacheImpl savedChargeCache) {
    return new ChargeDataRepository(chargeOnlineDataSource, chargeCacheDataSource, savedChargeMapper, savedChargeCache);
  }
}
