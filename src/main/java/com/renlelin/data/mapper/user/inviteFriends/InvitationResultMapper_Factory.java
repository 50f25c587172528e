/*
 * Supplies InvitationResultMapper to Dagger. One factory is shared through create(), and each
 * get() creates a new mapper through newInstance().
 */
package com.renlelin.data.mapper.user.inviteFriends;

import dagger.internal.Factory;

public final class InvitationResultMapper_Factory implements Factory<InvitationResultMapper> {
  @Override
  public InvitationResultMapper get() {
    return newInstance();
  }

  public static InvitationResultMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvitationResultMapper newInstance() {
    return new InvitationResultMapper();
  }

  /**
   * Holder idiom: the JVM builds the shared factory once, the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final InvitationResultMapper_Factory INSTANCE = new InvitationResultMapper_Factory();
  }
}
