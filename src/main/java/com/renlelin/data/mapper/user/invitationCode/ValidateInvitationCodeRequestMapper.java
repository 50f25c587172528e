/*
 * Maps a domain invitation-code validation request to its entity, carrying only the invitation
 * code.
 */
package com.renlelin.data.mapper.user.invitationCode;

import com.renlelin.data.entity.user.invitationCode.ValidateInvitationCodeRequestEntity;
import com.renlelin.domain.model.user.invitationCode.ValidateInvitationCodeRequest;

import javax.inject.Inject;

public class ValidateInvitationCodeRequestMapper {

    @Inject
    public ValidateInvitationCodeRequestMapper() {
    }

    /**
     * The code is passed as given, with no trimming or checks. A null request throws
     * NullPointerException.
     */
    public ValidateInvitationCodeRequestEntity toEntity(ValidateInvitationCodeRequest request) {
        return new ValidateInvitationCodeRequestEntity(request.getInvitationCode());
    }
}
