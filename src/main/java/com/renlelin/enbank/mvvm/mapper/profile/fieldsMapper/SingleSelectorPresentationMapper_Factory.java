/*
 * Stateless Dagger Factory for SingleSelectorPresentationMapper.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import dagger.internal.Factory;

public final class SingleSelectorPresentationMapper_Factory
    implements Factory<SingleSelectorPresentationMapper> {
  /**
   * The factory has no fields, so every create call returns this one shared object.
   */
  private static final SingleSelectorPresentationMapper_Factory INSTANCE = new SingleSelectorPresentationMapper_Factory();

  @Override
  public SingleSelectorPresentationMapper get() {
    return provideInstance();
  }

  /**
   * Constructs a fresh mapper on each call, and get calls this method.
   */
  public static SingleSelectorPresentationMapper provideInstance() {
    return new SingleSelectorPresentationMapper();
  }

  public static SingleSelectorPresentationMapper_Factory create() {
    return INSTANCE;
  }
}
