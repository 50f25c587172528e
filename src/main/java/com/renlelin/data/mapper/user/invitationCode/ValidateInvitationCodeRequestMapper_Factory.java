/*
 * Dagger factory for ValidateInvitationCodeRequestMapper. create returns one shared static
 * factory, and get makes a fresh mapper on each call.
 */
package com.renlelin.data.mapper.user.invitationCode;

import dagger.internal.Factory;

public final class ValidateInvitationCodeRequestMapper_Factory implements Factory<ValidateInvitationCodeRequestMapper> {
  private static final ValidateInvitationCodeRequestMapper_Factory INSTANCE = new ValidateInvitationCodeRequestMapper_Factory();

  @Override
  public ValidateInvitationCodeRequestMapper get() {
    return new ValidateInvitationCodeRequestMapper();
  }

  public static ValidateInvitationCodeRequestMapper_Factory create() {
    return INSTANCE;
  }
}
