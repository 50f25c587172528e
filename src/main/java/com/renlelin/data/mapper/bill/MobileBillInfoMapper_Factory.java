/*
 * Dagger factory for MobileBillInfoMapper: create() returns one shared factory that the nested
 * holder class builds on first use, while get() and newInstance() each build a new mapper.
 */
package com.renlelin.data.mapper.bill;

import dagger.internal.Factory;

public final class MobileBillInfoMapper_Factory implements Factory<MobileBillInfoMapper> {
  @Override
  public MobileBillInfoMapper get() {
    return newInstance();
  }

  public static MobileBillInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileBillInfoMapper newInstance() {
    return new MobileBillInfoMapper();
  }

  private static final class InstanceHolder {
    private static final MobileBillInfoMapper_Factory INSTANCE = new MobileBillInfoMapper_Factory();
  }
}
