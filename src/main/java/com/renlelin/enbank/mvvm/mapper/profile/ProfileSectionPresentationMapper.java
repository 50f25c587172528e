/*
 * Maps domain ProfileSection objects, one at a time or as a list, to ProfileSectionPresentation
 * objects. It copies each section's id, title and enabled flag and hands the section's fields to
 * the injected field mapper, which picks a mapper for each field type.
 */
package com.renlelin.enbank.mvvm.mapper.profile;

import com.renlelin.domain.model.profile.ProfileSection;
import com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper.ProfileFieldPresentationMapper;
import com.renlelin.enbank.mvvm.presentationModel.profile.ProfileSectionPresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileSectionPresentationMapper {

    private ProfileFieldPresentationMapper profileFieldPresentationMapper;

    @Inject
    public ProfileSectionPresentationMapper(ProfileFieldPresentationMapper profileFieldPresentationMapper) {
        this.profileFieldPresentationMapper = profileFieldPresentationMapper;
    }

    public ProfileSectionPresentation toPresentation(ProfileSection profileSection) {
        return new ProfileSectionPresentation(
                profileSection.getId(),
                profileSection.getTitle(),
                profileSection.isEnabled(),
                profileFieldPresentationMapper.toPresentationList(profileSection.getProfileFields())
        );
    }

    /**
     * Returns a new list with one entry per section, in input order; an empty input gives an empty
     * list, and a null input throws NullPointerException at the loop.
     */
    public List<ProfileSectionPresentation> toPresentationList(List<ProfileSection> list) {
        List<ProfileSectionPresentation> profileSectionPresentations = new ArrayList<>();
        for (ProfileSection item : list) {
            profileSectionPresentations.add(toPresentation(item));
        }
        return profileSectionPresentations;
    }

}
