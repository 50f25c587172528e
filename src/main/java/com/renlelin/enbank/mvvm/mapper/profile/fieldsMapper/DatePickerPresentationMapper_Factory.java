/*
 * Stateless Dagger Factory for DatePickerPresentationMapper.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class DatePickerPresentationMapper_Factory
    implements Factory<DatePickerPresentationMapper> {
  /**
   * The factory holds no state, so one shared object serves every create call.
   */
  private static final DatePickerPresentationMapper_Factory INSTANCE = new DatePickerPresentationMapper_Factory();

  /**
   * Returns a newly constructed mapper on each call.
   */
  @Override
  public DatePickerPresentationMapper get() {
    return provideInstance();
  }

  public static DatePickerPresentationMapper provideInstance() {
    return new DatePickerPresentationMapper();
  }

  public static DatePickerPresentationMapper_Factory create() {
    return INSTANCE;
  }
}
