/*
 * Dagger factory for BillCacheSource: it holds providers for SavedBillCacheImpl and Context and
 * reads each once per get to build a new instance.
 */
package com.renlelin.data.cache.source.bill;

import android.content.Context;
import com.renlelin.data.cache.report.bill.SavedBillCacheImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillCacheSource_Factory implements Factory<BillCacheSource> {
  private final Provider<SavedBillCacheImpl> savedBillCacheProvider;
  private final Provider<Context> contextProvider;

  public BillCacheSource_Factory(Provider<SavedBillCacheImpl> savedBillCacheProvider, Provider<Context> contextProvider) {
    this.savedBillCacheProvider = savedBillCacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillCacheSource get() {
    // Providers are read in constructor parameter order: the saved-bill cache first, then the
    // Context.
    return newInstance(savedBillCacheProvider.get(), contextProvider.get());
  }

  public static BillCacheSource_Factory create(Provider<SavedBillCacheImpl> savedBillCacheProvider, Provider<Context> contextProvider) {
    return new BillCacheSource_Factory(savedBillCacheProvider, contextProvider);
  }

  /**
   * Static path that builds directly from ready values, bypassing the providers; get delegates to
   * it.
   */
  public static BillCacheSource newInstance(SavedBillCacheImpl savedBillCache, Context context) {
    return new BillCacheSource(savedBillCache, context);
  }
}
