/*
 * Converts lists of section entities into ProfileSection domain objects, copying the id, title and
 * enabled flag of each and delegating each section's fields to ProfileFieldMapper.
 */
package com.renlelin.data.mapper.profile;

import com.renlelin.data.entity.profile.ProfileSectionEntity;
import com.renlelin.data.mapper.profile.fieldsMapper.ProfileFieldMapper;
import com.renlelin.domain.model.profile.ProfileSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileSectionMapper {

    private ProfileFieldMapper profileFieldMapper;

    @Inject
    public ProfileSectionMapper(ProfileFieldMapper profileFieldMapper) {
        this.profileFieldMapper = profileFieldMapper;
    }

    /**
     * Always returns a new list: null or empty input yields an empty list, otherwise one section
     * per entity in the same order, so three entities give three sections.
     */
    public List<ProfileSection> toDomainList(List<ProfileSectionEntity> sections) {
        List<ProfileSection> sectionList = new ArrayList<>();
        if (sections != null && !sections.isEmpty()) {
            for (ProfileSectionEntity section : sections) {
                sectionList.add(toDomain(section));
            }
        }
        return sectionList;
    }

    public ProfileSection toDomain(ProfileSectionEntity entity) {
        return new ProfileSection(entity.getId(), entity.getTitle(), entity.isEnabled(), profileFieldMapper.toDomainList(entity.getFields()));
    }
}
