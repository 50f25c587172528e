/*
 * Turns a domain invite-friends request into its entity by passing the invited mobile numbers
 * across. Dagger builds it through the public @Inject constructor.
 */
package com.renlelin.data.mapper.user.inviteFriends;

import com.renlelin.data.entity.user.inviteFriends.InviteFriendsRequestEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsRequest;

import javax.inject.Inject;

public class InviteFriendsRequestMapper implements DataLayerMapper<InviteFriendsRequestEntity, InviteFriendsRequest> {

    @Inject
    public InviteFriendsRequestMapper() {
    }

    @Override
    public InviteFriendsRequest toDomain(InviteFriendsRequestEntity inviteFriendsRequestEntity) {
        return null;
    }

    @Override
    public InviteFriendsRequestEntity toEntity(InviteFriendsRequest inviteFriendsRequest) {
        // The numbers are given to the entity exactly as the getter returns them, with no
        // filtering or validation. A null request throws NullPointerException.
        return new InviteFriendsRequestEntity(inviteFriendsRequest.getInvitedMobileNumbers());
    }
}
