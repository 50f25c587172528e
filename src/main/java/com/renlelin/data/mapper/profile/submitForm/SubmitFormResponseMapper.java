/*
 * Turns a submit-form response entity into the domain SubmitFormResponse by carrying only its id
 * across; the mapper keeps no state.
 */
package com.renlelin.data.mapper.profile.submitForm;

import com.renlelin.data.entity.profile.submitForm.SubmitFormResponseEntity;
import com.renlelin.domain.model.profile.submitForm.SubmitFormResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SubmitFormResponseMapper {

    @Inject
    public SubmitFormResponseMapper() {
    }

    /**
     * A null entity throws NullPointerException at getId.
     */
    public SubmitFormResponse toDomain(SubmitFormResponseEntity entity){
        return new SubmitFormResponse(entity.getId());
    }
}
