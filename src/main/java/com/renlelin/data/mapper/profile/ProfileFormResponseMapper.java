/*
 * Unwraps a form response entity into a ProfileFormResponse by passing its inner form through
 * ProfileFormMapper, which in turn converts the sections and fields beneath it.
 */
package com.renlelin.data.mapper.profile;

import com.renlelin.data.entity.profile.ProfileFormResponseEntity;
import com.renlelin.domain.model.profile.ProfileFormResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileFormResponseMapper {

    private ProfileFormMapper profileFormMapper;

    @Inject
    public ProfileFormResponseMapper(ProfileFormMapper profileFormMapper) {
        this.profileFormMapper = profileFormMapper;
    }

    public ProfileFormResponse toDomain(ProfileFormResponseEntity entity) {
        return new ProfileFormResponse(profileFormMapper.toDomain(entity.getForm()));
    }
}
