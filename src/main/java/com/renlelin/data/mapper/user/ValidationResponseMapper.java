/*
 * Maps a validation response entity to the domain response, keeping only its token.
 */
package com.renlelin.data.mapper.user;

import com.renlelin.data.entity.user.ValidationResponseEntity;
import com.renlelin.domain.model.user.ValidationResponse;

import javax.inject.Inject;

public class ValidationResponseMapper {

    @Inject
    public ValidationResponseMapper() {
    }

    /**
     * Any other entity fields are dropped. A null entity throws NullPointerException.
     */
    public ValidationResponse toDomain(ValidationResponseEntity entity) {
        return new ValidationResponse(entity.getToken());
    }
}
