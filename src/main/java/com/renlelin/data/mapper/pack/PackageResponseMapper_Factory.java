/*
 * Dagger factory for PackageResponseMapper. The shared factory instance is created lazily in
 * InstanceHolder when create first reads it. Each get or newInstance call constructs a new mapper.
 */
package com.renlelin.data.mapper.pack;

import dagger.internal.Factory;

public final class PackageResponseMapper_Factory implements Factory<PackageResponseMapper> {
  @Override
  public PackageResponseMapper get() {
    return newInstance();
  }

  public static PackageResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PackageResponseMapper newInstance() {
    return new PackageResponseMapper();
  }

  private static final class InstanceHolder {
    private static final PackageResponseMapper_Factory INSTANCE = new PackageResponseMapper_Factory();
  }
}
