/*
 * Converts a domain form submission into its request entity. The form id passes through unchanged,
 * and each answer pair becomes an entity pair whose value is always a String, so answers of any
 * type can be sent as text.
 */
package com.renlelin.data.mapper.profile.submitForm;

import com.renlelin.data.entity.profile.submitForm.ProfileFormKeyValuePairEntity;
import com.renlelin.data.entity.profile.submitForm.SubmitProfileFormRequestEntity;
import com.renlelin.domain.model.profile.submitForm.ProfileFormKeyValuePair;
import com.renlelin.domain.model.profile.submitForm.SubmitProfileFormRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SubmitProfileFormRequestMapper {

    @Inject
    public SubmitProfileFormRequestMapper() {
    }

    public SubmitProfileFormRequestEntity toEntity(SubmitProfileFormRequest request) {
        return new SubmitProfileFormRequestEntity(request.getFormId(), toEntity(request.getAnswers()));
    }

    /**
     * Keeps the answers in their original order, and an empty list yields an empty list.
     */
    private List<ProfileFormKeyValuePairEntity> toEntity(List<ProfileFormKeyValuePair> list) {
        List<ProfileFormKeyValuePairEntity> result = new ArrayList<>();
        for (ProfileFormKeyValuePair current : list) {
            result.add(toEntity(current));
        }

        return result;
    }

    private ProfileFormKeyValuePairEntity toEntity(ProfileFormKeyValuePair pair) {
        String value;
        if (pair.getValue() != null) {
            // Strings pass unchanged because Gson would wrap them in quotes, turning abc into
            // "abc". Other values become JSON text, so a list of 1 and 2 becomes [1,2], and a null
            // value becomes an empty string.
            if (pair.getValue() instanceof String) {
                value = (String) pair.getValue();
            } else {
                value = new Gson().toJson(pair.getValue());
            }
        } else {
            value = "";
        }
        return new ProfileFormKeyValuePairEntity(pair.getKey(), value);
    }
}
