/*
 * Provides DropDownMapper instances via one shared static factory object; the mapper has no
 * dependencies, so each get call just constructs a new one.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class DropDownMapper_Factory implements Factory<DropDownMapper> {
  private static final DropDownMapper_Factory INSTANCE = new DropDownMapper_Factory();

  @Override
  public DropDownMapper get() {
    return provideInstance();
  }

  public static DropDownMapper provideInstance() {
    return new DropDownMapper();
  }

  public static DropDownMapper_Factory create() {
    return INSTANCE;
  }
}
