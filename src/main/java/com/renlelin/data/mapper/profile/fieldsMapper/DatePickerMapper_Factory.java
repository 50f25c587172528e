/*
 * Provides DatePickerMapper instances via one shared static factory object; the mapper has no
 * dependencies, so each get call just constructs a new one.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class DatePickerMapper_Factory implements Factory<DatePickerMapper> {
  private static final DatePickerMapper_Factory INSTANCE = new DatePickerMapper_Factory();

  @Override
  public DatePickerMapper get() {
    return provideInstance();
  }

  public static DatePickerMapper provideInstance() {
    return new DatePickerMapper();
  }

  public static DatePickerMapper_Factory create() {
    return INSTANCE;
  }
}
