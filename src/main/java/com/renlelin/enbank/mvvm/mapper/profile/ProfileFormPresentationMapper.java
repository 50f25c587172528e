/*
 * Turns a domain ProfileForm into a ProfileFormPresentation, copying its id and title and passing
 * the form's sections to the injected section mapper, which in turn maps each section's fields.
 */
package com.renlelin.enbank.mvvm.mapper.profile;

import com.renlelin.domain.model.profile.ProfileForm;
import com.renlelin.enbank.mvvm.presentationModel.profile.ProfileFormPresentation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileFormPresentationMapper {

    private ProfileSectionPresentationMapper profileSectionPresentationMapper;

    @Inject
    public ProfileFormPresentationMapper(ProfileSectionPresentationMapper profileSectionPresentationMapper) {
        this.profileSectionPresentationMapper = profileSectionPresentationMapper;
    }

    /**
     * The form must not be null, and its sections keep the order returned by getProfileSections.
     */
    public ProfileFormPresentation toPresentation(ProfileForm profileForm) {
        return new ProfileFormPresentation(profileForm.getId(),
                profileForm.getTitle(),
                profileSectionPresentationMapper.toPresentationList(profileForm.getProfileSections()));
    }

}
