/*
 * Supplies TextFieldMapper objects through one shared factory: create always returns that same
 * factory, while get and provideInstance build a new mapper on every call.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class TextFieldMapper_Factory implements Factory<TextFieldMapper> {
  private static final TextFieldMapper_Factory INSTANCE = new TextFieldMapper_Factory();

  @Override
  public TextFieldMapper get() {
    return provideInstance();
  }

  public static TextFieldMapper provideInstance() {
    return new TextFieldMapper();
  }

  public static TextFieldMapper_Factory create() {
    return INSTANCE;
  }
}
