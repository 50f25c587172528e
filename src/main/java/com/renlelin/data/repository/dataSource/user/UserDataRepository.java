/*
 * Serves user account operations to the domain layer: validating a user, inviting friends,
 * checking an invitation code, changing the username and logging out. Each method asks
 * UserDataSourceFactory for a source under CacheStrategy.ONLINE_FIRST, builds the request entity
 * where one is needed, and calls the source. Only validateUser and inviteFriends map their
 * response back to a domain type; the other three hand back the source's Observable or Completable
 * unchanged. The class holds no state beyond its injected collaborators.
 */
package com.renlelin.data.repository.dataSource.user;

import com.renlelin.data.mapper.user.SignUpRequestMapper;
import com.renlelin.data.entity.user.ChangeUsernameRequestEntity;
import com.renlelin.data.mapper.user.UserMapper;
import com.renlelin.data.mapper.user.ValidateUserRequestMapper;
import com.renlelin.data.mapper.user.ValidationResponseMapper;
import com.renlelin.data.mapper.user.invitationCode.ValidateInvitationCodeRequestMapper;
import com.renlelin.data.mapper.user.inviteFriends.InviteFriendsRequestMapper;
import com.renlelin.data.mapper.user.inviteFriends.InviteFriendsResponseMapper;
import com.renlelin.domain.model.user.Username;
import com.renlelin.domain.model.user.ValidateUserRequest;
import com.renlelin.domain.model.user.ValidationResponse;
import com.renlelin.domain.model.user.invitationCode.ValidateInvitationCodeRequest;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsRequest;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsResponse;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.UserRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDataRepository implements UserRepository {

    private UserDataSourceFactory dataSourceFactory;
    private UserMapper userMapper;
    private SignUpRequestMapper signUpRequestMapper;
    private ValidationResponseMapper validationResponseMapper;
    private ValidateInvitationCodeRequestMapper validateInvitationCodeRequestMapper;
    private ValidateUserRequestMapper validateUserRequestMapper;
    private InviteFriendsRequestMapper inviteFriendsRequestMapper;
    private InviteFriendsResponseMapper inviteFriendsResponseMapper;

    /**
     * Parameter order differs from field order: validateInvitationCodeRequestMapper comes last,
     * and UserDataRepository_Factory passes its providers in that same order.
     */
    @Inject
    public UserDataRepository(UserDataSourceFactory dataSourceFactory, UserMapper userMapper, SignUpRequestMapper signUpRequestMapper, ValidationResponseMapper validationResponseMapper, ValidateUserRequestMapper validateUserRequestMapper, InviteFriendsRequestMapper inviteFriendsRequestMapper, InviteFriendsResponseMapper inviteFriendsResponseMapper, ValidateInvitationCodeRequestMapper validateInvitationCodeRequestMapper) {
        this.dataSourceFactory = dataSourceFactory;
        this.userMapper = userMapper;
        this.signUpRequestMapper = signUpRequestMapper;
        this.validationResponseMapper = validationResponseMapper;
        this.validateInvitationCodeRequestMapper = validateInvitationCodeRequestMapper;
        this.validateUserRequestMapper = validateUserRequestMapper;
        this.inviteFriendsRequestMapper = inviteFriendsRequestMapper;
        this.inviteFriendsResponseMapper = inviteFriendsResponseMapper;
    }

    @Override
    public Observable<ValidationResponse> validateUser(ValidateUserRequest validateUserRequest) {
        // The request is mapped before the Observable is returned, so a request mapper exception
        // is thrown to the caller directly, while the response mapping runs for each emitted
        // entity and its exceptions go to onError.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                .validateUser(validateUserRequestMapper.toEntity(validateUserRequest))
                .map(entity -> validationResponseMapper.toDomain(entity));
    }

    @Override
    public Observable<InviteFriendsResponse> inviteFriends(InviteFriendsRequest inviteFriendsRequest) {
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                .inviteFriends(inviteFriendsRequestMapper.toEntity(inviteFriendsRequest))
                .map(inviteFriendsResponseEntity -> inviteFriendsResponseMapper.toDomain(inviteFriendsResponseEntity));
    }

    @Override
    public Observable<Object> validateInvitationCode(ValidateInvitationCodeRequest validateInvitationCodeRequest) {
        // The response is passed on as an untyped Object with no domain mapping.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).validateInvitationCode(validateInvitationCodeRequestMapper.toEntity(validateInvitationCodeRequest));
    }

    @Override
    public Observable<Object> changeUsername(Username username) {
        // Builds the request entity inline from the national code and new username rather than
        // through a mapper; a null username throws NullPointerException here, before any
        // Observable is returned.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                .changeUsername(new ChangeUsernameRequestEntity(username.getNationalCode(), username.getNewUsername()));
    }

    @Override
    public Completable logout() {
        // A Completable carries only completion or an error, so there is nothing to map.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).logout();
    }
}
