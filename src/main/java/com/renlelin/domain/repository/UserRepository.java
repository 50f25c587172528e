/*
 * Declares the user account operations: validating a user, changing the username, validating an
 * invitation code, inviting friends by mobile number, and logging out. Logout returns a
 * Completable, which signals only completion or error. changeUsername and validateInvitationCode
 * emit untyped Object.
 */
package com.renlelin.domain.repository;

import com.renlelin.domain.model.user.Username;
import com.renlelin.domain.model.user.ValidateUserRequest;
import com.renlelin.domain.model.user.ValidationResponse;
import com.renlelin.domain.model.user.invitationCode.ValidateInvitationCodeRequest;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsRequest;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface UserRepository {

    Observable<ValidationResponse> validateUser(ValidateUserRequest req);

    Observable<Object> changeUsername(Username req);

    Completable logout();

    Observable<Object> validateInvitationCode(ValidateInvitationCodeRequest req);

    Observable<InviteFriendsResponse> inviteFriends(InviteFriendsRequest inviteFriendsRequest);

}
