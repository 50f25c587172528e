/*
 * Copies a profile summary entity into a new domain model field by field through setters. It
 * covers name, points, transaction count, card and invitation data, picture media id, seen flag,
 * customer and phone numbers, and shahab id.
 */
package com.renlelin.data.mapper.profile;

import com.renlelin.data.entity.profile.ProfileSummaryEntity;
import com.renlelin.domain.model.profile.ProfileSummaryDomainModel;

import javax.inject.Inject;

public class ProfileSummaryMapper {

    @Inject
    public ProfileSummaryMapper() {
    }

    /**
     * Builds an empty domain model, then fills it with thirteen setter calls. A field added to
     * both types must also be added here, or it keeps its default. A null entity throws
     * NullPointerException.
     */
    public ProfileSummaryDomainModel toDomain(ProfileSummaryEntity entity) {
        ProfileSummaryDomainModel domain = new ProfileSummaryDomainModel();
        domain.setFirstName(entity.getFirstName());
        domain.setLastName(entity.getLastName());
        domain.setTotalPoints(entity.getTotalPoints());
        domain.setTransactionCount(entity.getTransactionCount());
        domain.setUniqueCardId(entity.getUniqueCardId());
        domain.setInvitationCode(entity.getInvitationCode());
        domain.setCanNotBeInvited(entity.getCanNotBeInvited());
        domain.setRegisteredInvitationCode(entity.getRegisteredInvitationCode());
        domain.setProfilePictureMediaUniqueId(entity.getProfilePictureMediaUniqueId());
        domain.setSuggestionAnswerSeen(entity.getSuggestionAnswerSeen());
        domain.setCustomerNumber(entity.getCustomerNumber());
        domain.setPhoneNumber(entity.getPhoneNumber());
        domain.setShahabId(entity.getShahabId());
        return domain;
    }
}
