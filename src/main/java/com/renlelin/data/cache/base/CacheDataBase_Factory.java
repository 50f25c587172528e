/*
 * Dagger factory that builds a new CacheDataBase, and so a new Room database object, on every
 * get(), using a Context from its provider. Whether one database is shared depends on how the
 * component scopes it.
 */
package com.renlelin.data.cache.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheDataBase_Factory implements Factory<CacheDataBase> {
  private final Provider<Context> contextProvider;

  public CacheDataBase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheDataBase get() {
    return new CacheDataBase(contextProvider.get());
  }

  public static CacheDataBase_Factory create(Provider<Context> contextProvider) {
    return new CacheDataBase_Factory(contextProvider);
  }
}
