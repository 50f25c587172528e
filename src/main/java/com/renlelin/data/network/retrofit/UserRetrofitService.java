/*
 * Declares the user account calls: validation, friend invitations, invitation code checks,
 * username change and logout. The calls with no mapped reply read the body as a plain Object.
 * Logout returns a Completable.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.user.ChangeUsernameRequestEntity;
import com.renlelin.data.entity.user.ValidationResponseEntity;
import com.renlelin.data.entity.user.invitationCode.ValidateInvitationCodeRequestEntity;
import com.renlelin.data.entity.user.inviteFriends.InviteFriendsRequestEntity;
import com.renlelin.data.entity.user.inviteFriends.InviteFriendsResponseEntity;
import com.renlelin.data.repository.dataSource.user.ValidateUserRequestEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface UserRetrofitService {

    /**
     * Posts the user data to validate and emits the server's validation result.
     */
    @POST("en/api/v1/users/validate")
    Observable<ValidationResponseEntity> validateUser(@Body ValidateUserRequestEntity validateUserRequestEntity);

    @POST("en/api/v1/users/invite")
    Observable<InviteFriendsResponseEntity> inviteFriends(@Body InviteFriendsRequestEntity inviteFriendsRequestEntity);

    /**
     * Any successful reply counts as a valid code, because the body is read as an untyped Object
     * and an error reply fails the stream.
     */
    @POST("en/api/v1/users/invitation-code")
    Observable<Object> validateInvitationCode(@Body ValidateInvitationCodeRequestEntity validateInvitationCodeRequestEntity);

    @PUT("en/api/v1/users/username")
    Observable<Object> changeUsername(@Body ChangeUsernameRequestEntity changeUsernameRequestEntity);

    /**
     * Logout posts no body and reports only completion or failure.
     */
    @POST("en/api/v1/users/logout")
    Completable logout();
}
