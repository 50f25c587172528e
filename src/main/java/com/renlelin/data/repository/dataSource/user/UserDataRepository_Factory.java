/*
 * Dagger Factory for UserDataRepository that keeps one Provider per constructor dependency: a data
 * source factory and seven mappers. create wraps the eight providers in a new factory, get hands
 * them all to provideInstance, and provideInstance reads each provider once and calls the
 * constructor. The constructor takes its arguments by position, so the Provider order in create,
 * in this constructor and in provideInstance follows the UserDataRepository constructor exactly.
 */
package com.renlelin.data.repository.dataSource.user;

import com.renlelin.data.mapper.user.SignUpRequestMapper;
import com.renlelin.data.mapper.user.UserMapper;
import com.renlelin.data.mapper.user.ValidateUserRequestMapper;
import com.renlelin.data.mapper.user.ValidationResponseMapper;
import com.renlelin.data.mapper.user.invitationCode.ValidateInvitationCodeRequestMapper;
import com.renlelin.data.mapper.user.inviteFriends.InviteFriendsRequestMapper;
import com.renlelin.data.mapper.user.inviteFriends.InviteFriendsResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  /**
   * Supplies the UserDataSourceFactory, the first constructor argument and the only dependency
   * that is not a mapper.
   */
  private final Provider<UserDataSourceFactory> dataSourceFactoryProvider;

  private final Provider<UserMapper> userMapperProvider;

  private final Provider<SignUpRequestMapper> signUpRequestMapperProvider;

  private final Provider<ValidationResponseMapper> validationResponseMapperProvider;

  private final Provider<ValidateUserRequestMapper> validateUserRequestMapperProvider;

  private final Provider<InviteFriendsRequestMapper> inviteFriendsRequestMapperProvider;

  private final Provider<InviteFriendsResponseMapper> inviteFriendsResponseMapperProvider;

  /**
   * Declared last to match its position in the UserDataRepository constructor, even though that
   * class declares the matching field earlier.
   */
  private final Provider<ValidateInvitationCodeRequestMapper> validateInvitationCodeRequestMapperProvider;

  /**
   * Stores the providers without reading them, so building this factory creates no mapper or data
   * source.
   */
  public UserDataRepository_Factory(Provider<UserDataSourceFactory> dataSourceFactoryProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<SignUpRequestMapper> signUpRequestMapperProvider,
      Provider<ValidationResponseMapper> validationResponseMapperProvider,
      Provider<ValidateUserRequestMapper> validateUserRequestMapperProvider,
      Provider<InviteFriendsRequestMapper> inviteFriendsRequestMapperProvider,
      Provider<InviteFriendsResponseMapper> inviteFriendsResponseMapperProvider,
      Provider<ValidateInvitationCodeRequestMapper> validateInvitationCodeRequestMapperProvider) {
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.userMapperProvider = userMapperProvider;
    this.signUpRequestMapperProvider = signUpRequestMapperProvider;
    this.validationResponseMapperProvider = validationResponseMapperProvider;
    this.validateUserRequestMapperProvider = validateUserRequestMapperProvider;
    this.inviteFriendsRequestMapperProvider = inviteFriendsRequestMapperProvider;
    this.inviteFriendsResponseMapperProvider = inviteFriendsResponseMapperProvider;
    this.validateInvitationCodeRequestMapperProvider = validateInvitationCodeRequestMapperProvider;
  }

  @Override
  public UserDataRepository get() {
    // Every get builds a new UserDataRepository, because this class keeps no instance between
    // calls.
    return provideInstance(dataSourceFactoryProvider, userMapperProvider, signUpRequestMapperProvider, validationResponseMapperProvider, validateUserRequestMapperProvider, inviteFriendsRequestMapperProvider, inviteFriendsResponseMapperProvider, validateInvitationCodeRequestMapperProvider);
  }

  /**
   * Public and static, so a caller that holds the providers can build the repository without an
   * instance of this factory.
   */
  public static UserDataRepository provideInstance(
      Provider<UserDataSourceFactory> dataSourceFactoryProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<SignUpRequestMapper> signUpRequestMapperProvider,
      Provider<ValidationResponseMapper> validationResponseMapperProvider,
      Provider<ValidateUserRequestMapper> validateUserRequestMapperProvider,
      Provider<InviteFriendsRequestMapper> inviteFriendsRequestMapperProvider,
      Provider<InviteFriendsResponseMapper> inviteFriendsResponseMapperProvider,
      Provider<ValidateInvitationCodeRequestMapper> validateInvitationCodeRequestMapperProvider) {
    // Each provider is read once per build; all eight parameter types differ, so passing them out
    // of order fails to compile rather than sending a mapper to the wrong slot.
    return new UserDataRepository(dataSourceFactoryProvider.get(), userMapperProvider.get(), signUpRequestMapperProvider.get(), validationResponseMapperProvider.get(), validateUserRequestMapperProvider.get(), inviteFriendsRequestMapperProvider.get(), inviteFriendsResponseMapperProvider.get(), validateInvitationCodeRequestMapperProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public static UserDataRepository_Factory create(
      Provider<UserDataSourceFactory> dataSourceFactoryProvider,
      Provider<UserMapper> userMapperProvider,
      Provider<SignUpRequestMapper> signUpRequestMapperProvider,
      Provider<ValidationResponseMapper> validationResponseMapperProvider,
      Provider<ValidateUserRequestMapper> validateUserRequestMapperProvider,
      Provider<InviteFriendsRequestMapper> inviteFriendsRequestMapperProvider,
      Provider<InviteFriendsResponseMapper> inviteFriendsResponseMapperProvider,
      Provider<ValidateInvitationCodeRequestMapper> validateInvitationCodeRequestMapperProvider) {
    return new UserDataRepository_Factory(dataSourceFactoryProvider, userMapperProvider, signUpRequestMapperProvider, validationResponseMapperProvider, validateUserRequestMapperProvider, inviteFriendsRequestMapperProvider, inviteFriendsResponseMapperProvider, validateInvitationCodeRequestMapperProvider);
  }
}
