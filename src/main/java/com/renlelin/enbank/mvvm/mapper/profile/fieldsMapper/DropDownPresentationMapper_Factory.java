/*
 * Stateless Dagger Factory for DropDownPresentationMapper.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class DropDownPresentationMapper_Factory implements Factory<DropDownPresentationMapper> {
  /**
   * The factory has no fields to vary, so one shared instance serves every create call.
   */
  private static final DropDownPresentationMapper_Factory INSTANCE = new DropDownPresentationMapper_Factory();

  /**
   * Each call builds a new mapper.
   */
  @Override
  public DropDownPresentationMapper get() {
    return provideInstance();
  }

  public static DropDownPresentationMapper provideInstance() {
    return new DropDownPresentationMapper();
  }

  public static DropDownPresentationMapper_Factory create() {
    return INSTANCE;
  }
}
