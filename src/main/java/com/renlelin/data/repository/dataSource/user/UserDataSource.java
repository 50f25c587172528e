/*
 * Contract for user account calls. Every method except logout takes one request entity and returns
 * an RxJava stream. Only validateUser and inviteFriends declare typed responses;
 * validateInvitationCode and changeUsername emit Object, and logout signals only completion or an
 * error.
 */
package com.renlelin.data.repository.dataSource.user;

import com.renlelin.data.entity.user.ChangeUsernameRequestEntity;
import com.renlelin.data.entity.user.ValidationResponseEntity;
import com.renlelin.data.entity.user.invitationCode.ValidateInvitationCodeRequestEntity;
import com.renlelin.data.entity.user.inviteFriends.InviteFriendsRequestEntity;
import com.renlelin.data.entity.user.inviteFriends.InviteFriendsResponseEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;

public interface UserDataSource {

    Observable<ValidationResponseEntity> validateUser(ValidateUserRequestEntity validateUserRequest);

    Observable<InviteFriendsResponseEntity> inviteFriends(@Body InviteFriendsRequestEntity inviteFriendsRequest);

    Observable<Object> validateInvitationCode(ValidateInvitationCodeRequestEntity validateInvitationCodeRequest);

    Observable<Object> changeUsername(ChangeUsernameRequestEntity changeUsernameRequest);

    Completable logout();
}
