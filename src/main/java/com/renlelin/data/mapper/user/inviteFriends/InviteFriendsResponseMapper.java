/*
 * Converts an invite-friends response entity into its domain form. It hands the entity's result
 * list to the injected InvitationResultMapper and wraps the mapped list in InviteFriendsResponse.
 * Dagger supplies that mapper through the constructor.
 */
package com.renlelin.data.mapper.user.inviteFriends;

import com.renlelin.data.entity.user.inviteFriends.InviteFriendsResponseEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.user.inviteFriends.InviteFriendsResponse;

import javax.inject.Inject;

public class InviteFriendsResponseMapper implements DataLayerMapper<InviteFriendsResponseEntity, InviteFriendsResponse> {

    private InvitationResultMapper invitationResultMapper;

    @Inject
    public InviteFriendsResponseMapper(InvitationResultMapper invitationResultMapper) {
        this.invitationResultMapper = invitationResultMapper;
    }

    @Override
    public InviteFriendsResponse toDomain(InviteFriendsResponseEntity inviteFriendsResponseEntity) {
        // The result list goes through InvitationResultMapper's list overload, so two result
        // entities become two InvitationResult objects in the same order. A null entity or a null
        // list throws NullPointerException.
        return new InviteFriendsResponse(invitationResultMapper.toDomain(inviteFriendsResponseEntity.getResultList()));
    }

    @Override
    public InviteFriendsResponseEntity toEntity(InviteFriendsResponse inviteFriendsResponse) {
        return null;
    }
}
