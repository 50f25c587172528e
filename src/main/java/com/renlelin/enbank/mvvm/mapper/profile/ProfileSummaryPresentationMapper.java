package com.renlelin.enbank.mvvm.mapper.profile;

import com.renlelin.domain.model.profile.ProfileSummaryDomainModel;
import com.renlelin.enbank.mvvm.feature.profile.model.ProfileSummaryPresentationModel;
import com.renlelin.enbank.mvvm.mapper.PresentationLayerMapper;

import javax.inject.Inject;

public class ProfileSummaryPresentationMapper implements PresentationLayerMapper<ProfileSummaryPresentationModel, ProfileSummaryDomainModel> {

    @Inject
    public ProfileSummaryPresentationMapper() {
    }

    @Override
    public ProfileSummaryDomainModel toDomain(ProfileSummaryPresentationModel presentation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ProfileSummaryPresentationModel toPresentation(ProfileSummaryDomainModel domain) {
        // A fresh model is built per call, so separate calls never hand out the same presentation
        // instance.
        ProfileSummaryPresentationModel model = new ProfileSummaryPresentationModel();
        // Thirteen fields are copied in the lines below. A field added to both models stays unset
        // in the result until a matching setter call is added here.
        model.setFirstName(domain.getFirstName());
        model.setLastName(domain.getLastName());
        model.setTotalPoints(domain.getTotalPoints());
        model.setTransactionCount(domain.getTransactionCount());
        model.setUniqueCardId(domain.getUniqueCardId());
        model.setInvitationCode(domain.getInvitationCode());
        model.setCanNotBeInvited(domain.getCanNotBeInvited());
        model.setRegisteredInvitationCode(domain.getRegisteredInvitationCode());
        model.setProfilePictureMediaUniqueId(domain.getProfilePictureMediaUniqueId());
        model.setSuggestionAnswerSeen(domain.getSuggestionAnswerSeen());
        model.setCustomerNumber(domain.getCustomerNumber());
        model.setPhoneNumber(domain.getPhoneNumber());
        model.setShahabId(domain.getShahabId());
        return model;
    }
}
