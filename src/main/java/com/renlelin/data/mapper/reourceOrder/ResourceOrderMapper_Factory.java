/*
 * Dagger factory for ResourceOrderMapper. The shared static factory is returned by create, and get
 * makes a new mapper per call.
 */
package com.renlelin.data.mapper.reourceOrder;

import dagger.internal.Factory;

public final class ResourceOrderMapper_Factory implements Factory<ResourceOrderMapper> {
  private static final ResourceOrderMapper_Factory INSTANCE = new ResourceOrderMapper_Factory();

  @Override
  public ResourceOrderMapper get() {
    return new ResourceOrderMapper();
  }

  public static ResourceOrderMapper_Factory create() {
    return INSTANCE;
  }
}
