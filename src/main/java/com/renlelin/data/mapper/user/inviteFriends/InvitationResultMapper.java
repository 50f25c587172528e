/*
 * Maps invitation result entities to domain InvitationResult objects, one at a time or as a list.
 * The list form calls the single-item form, so both map each entity the same way.
 * InviteFriendsResponseMapper uses the list form to convert the results inside an invite response.
 */
package com.renlelin.data.mapper.user.inviteFriends;

import com.renlelin.data.entity.user.inviteFriends.InvitationResultEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.user.inviteFriends.InvitationResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvitationResultMapper implements DataLayerMapper<InvitationResultEntity, InvitationResult> {

    @Inject
    public InvitationResultMapper() {
    }

    @Override
    public InvitationResult toDomain(InvitationResultEntity invitationResultEntity) {
        // Arguments are positional: sent flag, mobile number, status, then the Persian and English
        // status messages. This order must stay aligned with the InvitationResult constructor. A
        // null entity throws NullPointerException.
        return new InvitationResult(invitationResultEntity.isInvitationSent(),
                invitationResultEntity.getMobileNo(),
                invitationResultEntity.getStatus(),
                invitationResultEntity.getStatusMessageFa(),
                invitationResultEntity.getStatusMessageEn());
    }

    @Override
    public InvitationResultEntity toEntity(InvitationResult invitationResult) {
        return null;
    }

    /**
     * Same size and order as the input. An empty list returns an empty list, and a null list
     * throws NullPointerException.
     */
    public List<InvitationResult> toDomain(List<InvitationResultEntity> invitationResultEntityList) {
        List<InvitationResult> invitationResultList = new ArrayList<>();
        for (InvitationResultEntity entity : invitationResultEntityList) {
            // Delegates to the single-entity overload, so any change there applies to every item.
            // For example, a list of two entities yields two results in the same order, and a null
            // element throws NullPointerException.
            invitationResultList.add(toDomain(entity));
        }
        return invitationResultList;
    }
}
