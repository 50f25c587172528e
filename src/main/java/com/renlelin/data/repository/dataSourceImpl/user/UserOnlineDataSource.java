/*
 * Handles online user operations: validating a user, inviting friends, checking an invitation
 * code, changing the username and logging out. Each method forwards its request object to the
 * inherited UserRetrofitService and returns the reactive result unchanged. Error handling and
 * threading are left to the caller.
 */
package com.renlelin.data.repository.dataSourceImpl.user;

import com.renlelin.data.entity.user.ChangeUsernameRequestEntity;
import com.renlelin.data.entity.user.ValidationResponseEntity;
import com.renlelin.data.entity.user.invitationCode.ValidateInvitationCodeRequestEntity;
import com.renlelin.data.entity.user.inviteFriends.InviteFriendsRequestEntity;
import com.renlelin.data.entity.user.inviteFriends.InviteFriendsResponseEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.UserRetrofitService;
import com.renlelin.data.repository.dataSource.user.UserDataSource;
import com.renlelin.data.repository.dataSource.user.ValidateUserRequestEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class UserOnlineDataSource extends AbstractService<UserRetrofitService> implements UserDataSource {

    public UserOnlineDataSource(AuthorizationManager authorizationManager) {
        super(authorizationManager, UserRetrofitService.class);
    }

    @Override
    public Observable<ValidationResponseEntity> validateUser(ValidateUserRequestEntity request) {
        return service.validateUser(request);
    }

    @Override
    public Observable<InviteFriendsResponseEntity> inviteFriends(InviteFriendsRequestEntity request) {
        return service.inviteFriends(request);
    }

    @Override
    public Observable<Object> validateInvitationCode(ValidateInvitationCodeRequestEntity request) {
        // The result is Observable<Object>, so success shows only as an emission or completion
        // without error. The body has no typed fields to read.
        return service.validateInvitationCode(request);
    }


    @Override
    public Observable<Object> changeUsername(ChangeUsernameRequestEntity request) {
        // Like the invitation check, this yields an untyped Object, so only completion or failure
        // is meaningful.
        return service.changeUsername(request);
    }

    @Override
    public Completable logout() {
        // Logout is a Completable, so it signals only success or failure and never emits a value.
        return service.logout();
    }
}
