/*
 * Converts an UpdateProfileRequest into its entity by copying first name, last name and picture
 * unique id, in that constructor order, with no validation or defaults.
 */
package com.renlelin.data.mapper.profile;

import com.renlelin.data.entity.profile.UpdateProfileRequestEntity;
import com.renlelin.domain.model.profile.UpdateProfileRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UpdateProfileRequestMapper {

    @Inject
    public UpdateProfileRequestMapper() {
    }

    public UpdateProfileRequestEntity toEntity(UpdateProfileRequest request){
        return new UpdateProfileRequestEntity(request.getFirstName(), request.getLastName(), request.getPictureUniqueId());
    }
}
