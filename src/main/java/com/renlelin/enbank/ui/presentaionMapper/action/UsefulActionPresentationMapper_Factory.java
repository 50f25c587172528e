/*
 * Dagger factory for the mapper: get() and newInstance() build a new mapper on each call, while
 * create() returns one shared factory kept in a lazily loaded holder class.
 */
package com.renlelin.enbank.ui.presentaionMapper.action;

import dagger.internal.Factory;

public final class UsefulActionPresentationMapper_Factory implements Factory<UsefulActionPresentationMapper> {
  @Override
  public UsefulActionPresentationMapper get() {
    return newInstance();
  }

  public static UsefulActionPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UsefulActionPresentationMapper newInstance() {
    return new UsefulActionPresentationMapper();
  }

  private static final class InstanceHolder {
    private static final UsefulActionPresentationMapper_Factory INSTANCE = new UsefulActionPresentationMapper_Factory();
  }
}
