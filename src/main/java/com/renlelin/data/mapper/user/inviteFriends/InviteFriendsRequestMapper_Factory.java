/*
 * Gives Dagger InviteFriendsRequestMapper instances. create() returns a shared factory, while
 * get() and newInstance() construct a new mapper on each call.
 */
package com.renlelin.data.mapper.user.inviteFriends;

import dagger.internal.Factory;

public final class InviteFriendsRequestMapper_Factory implements Factory<InviteFriendsRequestMapper> {
  @Override
  public InviteFriendsRequestMapper get() {
    return newInstance();
  }

  public static InviteFriendsRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InviteFriendsRequestMapper newInstance() {
    return new InviteFriendsRequestMapper();
  }

  /**
   * Created once, on first access, by JVM class initialisation, which keeps that single creation
   * consistent across threads.
   */
  private static final class InstanceHolder {
    private static final InviteFriendsRequestMapper_Factory INSTANCE = new InviteFriendsRequestMapper_Factory();
  }
}
