/*
 * Builds a ProfileForm domain model from its entity by copying the id and title and handing the
 * entity's sections to ProfileSectionMapper, so the whole form tree of sections and fields is
 * converted in one call.
 */
package com.renlelin.data.mapper.profile;

import com.renlelin.data.entity.profile.ProfileFormEntity;
import com.renlelin.domain.model.profile.ProfileForm;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileFormMapper {

    private ProfileSectionMapper profileSectionMapper;

    @Inject
    public ProfileFormMapper(ProfileSectionMapper profileSectionMapper) {
        this.profileSectionMapper = profileSectionMapper;
    }

    public ProfileForm toDomain(ProfileFormEntity entity) {
        return new ProfileForm(entity.getId(), entity.getTitle(), profileSectionMapper.toDomainList(entity.getSections()));
    }
}
