/*
 * Lets Dagger obtain SavedChargeMapper objects. The create method returns a single factory
 * instance held in InstanceHolder and built once on first access. The get method delegates to
 * newInstance, so each call yields a new mapper.
 */
package com.renlelin.data.mapper.charge;

import dagger.internal.Factory;

public final class SavedChargeMapper_Factory implements Factory<SavedChargeMapper> {
  @Override
  public SavedChargeMapper get() {
    return newInstance();
  }

  public static SavedChargeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedChargeMapper newInstance() {
    return new SavedChargeMapper();
  }

  private static final class InstanceHolder {
    private static final SavedChargeMapper_Factory INSTANCE = new SavedChargeMapper_Factory();
  }
}
