/*
 * Dagger factory for ProfileSummaryMapper. get delegates to newInstance for a fresh mapper, and
 * create reads a shared factory from a nested holder class.
 */
package com.renlelin.data.mapper.profile;

import dagger.internal.Factory;

public final class ProfileSummaryMapper_Factory implements Factory<ProfileSummaryMapper> {
  @Override
  public ProfileSummaryMapper get() {
    return newInstance();
  }

  public static ProfileSummaryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileSummaryMapper newInstance() {
    return new ProfileSummaryMapper();
  }

  /**
   * The JVM initialises this holder only when INSTANCE is first read, which gives lazy,
   * thread-safe creation of the shared factory.
   */
  private static final class InstanceHolder {
    private static final ProfileSummaryMapper_Factory INSTANCE = new ProfileSummaryMapper_Factory();
  }
}
