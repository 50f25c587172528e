/*
 * Lets Dagger obtain CardMapper. create() returns one shared factory, and get() delegates to
 * newInstance(), which makes a new mapper each call.
 */
package com.renlelin.data.mapper.source;

import dagger.internal.Factory;

public final class CardMapper_Factory implements Factory<CardMapper> {
  @Override
  public CardMapper get() {
    return newInstance();
  }

  public static CardMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardMapper newInstance() {
    return new CardMapper();
  }

  /**
   * Holds the shared factory, created once on first access by class initialisation.
   */
  private static final class InstanceHolder {
    private static final CardMapper_Factory INSTANCE = new CardMapper_Factory();
  }
}
