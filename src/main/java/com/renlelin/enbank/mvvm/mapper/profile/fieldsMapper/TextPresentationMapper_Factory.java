/*
 * Dagger factory for TextPresentationMapper: one shared, stateless factory instance returns a
 * mapper on each get call.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class TextPresentationMapper_Factory implements Factory<TextPresentationMapper> {
  private static final TextPresentationMapper_Factory INSTANCE = new TextPresentationMapper_Factory();

  @Override
  public TextPresentationMapper get() {
    // Each call builds a new mapper, so any single-instance caching happens outside this factory.
    return provideInstance();
  }

  public static TextPresentationMapper provideInstance() {
    return new TextPresentationMapper();
  }

  public static TextPresentationMapper_Factory create() {
    return INSTANCE;
  }
}
