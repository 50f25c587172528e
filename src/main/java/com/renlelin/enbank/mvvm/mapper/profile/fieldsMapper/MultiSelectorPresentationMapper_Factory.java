/*
 * Stateless Dagger Factory for MultiSelectorPresentationMapper.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class MultiSelectorPresentationMapper_Factory implements Factory<MultiSelectorPresentationMapper> {
  /**
   * The factory holds nothing, so it is kept as one shared object that create always returns.
   */
  private static final MultiSelectorPresentationMapper_Factory INSTANCE = new MultiSelectorPresentationMapper_Factory();

  @Override
  public MultiSelectorPresentationMapper get() {
    return provideInstance();
  }

  /**
   * Each call constructs a new mapper.
   */
  public static MultiSelectorPresentationMapper provideInstance() {
    return new MultiSelectorPresentationMapper();
  }

  public static MultiSelectorPresentationMapper_Factory create() {
    return INSTANCE;
  }
}
