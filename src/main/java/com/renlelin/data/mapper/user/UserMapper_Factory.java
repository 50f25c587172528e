/*
 * Dagger factory for UserMapper. create returns one shared factory, and get builds a new mapper.
 */
package com.renlelin.data.mapper.user;

import dagger.internal.Factory;

public final class UserMapper_Factory implements Factory<UserMapper> {
  private static final UserMapper_Factory INSTANCE = new UserMapper_Factory();

  @Override
  public UserMapper get() {
    return new UserMapper();
  }

  public static UserMapper_Factory create() {
    return INSTANCE;
  }
}
