/*
 * Lets Dagger build InviteFriendsResponseMapper with its one dependency. The factory keeps a
 * Provider for InvitationResultMapper, and get() asks that provider for a mapper before
 * constructing a new response mapper. Unlike the dependency-free factories here, create() returns
 * a new factory per call rather than a shared instance.
 */
package com.renlelin.data.mapper.user.inviteFriends;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendsResponseMapper_Factory implements Factory<InviteFriendsResponseMapper> {
  /**
   * Queried once per get() call, so whether mappers share one InvitationResultMapper depends on
   * how the provider is scoped.
   */
  private final Provider<InvitationResultMapper> invitationResultMapperProvider;

  public InviteFriendsResponseMapper_Factory(
      Provider<InvitationResultMapper> invitationResultMapperProvider) {
    this.invitationResultMapperProvider = invitationResultMapperProvider;
  }

  @Override
  public InviteFriendsResponseMapper get() {
    // The dependency is fetched before construction, so a provider failure stops the mapper from
    // being created.
    return newInstance(invitationResultMapperProvider.get());
  }

  public static InviteFriendsResponseMapper_Factory create(
      Provider<InvitationResultMapper> invitationResultMapperProvider) {
    return new InviteFriendsResponseMapper_Factory(invitationResultMapperProvider);
  }

  /**
   * Builds the mapper directly from an InvitationResultMapper the caller already holds, without
   * going through the Provider.
   */
  public static InviteFriendsResponseMapper newInstance(
      InvitationResultMapper invitationResultMapper) {
    return new InviteFriendsResponseMapper(invitationResultMapper);
  }
}
