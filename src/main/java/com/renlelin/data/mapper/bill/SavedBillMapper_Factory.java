/*
 * Dagger factory for SavedBillMapper: create() returns one shared factory, built by the holder
 * class on first use, and get() builds a new mapper each call.
 */
package com.renlelin.data.mapper.bill;

import dagger.internal.Factory;

public final class SavedBillMapper_Factory implements Factory<SavedBillMapper> {
  @Override
  public SavedBillMapper get() {
    return newInstance();
  }

  public static SavedBillMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedBillMapper newInstance() {
    return new SavedBillMapper();
  }

  private static final class InstanceHolder {
    private static final SavedBillMapper_Factory INSTANCE = new SavedBillMapper_Factory();
  }
}
