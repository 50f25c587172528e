/*
 * Bundles a form id with its list of ProfileFormKeyValuePairEntity answers, which Gson serializes
 * under the names formId and answers.
 */
package com.renlelin.data.entity.profile.submitForm;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitProfileFormRequestEntity {
    @SerializedName("formId")
    private String formId;
    @SerializedName("answers")
    private List<ProfileFormKeyValuePairEntity> answers;

    /**
     * Keeps the given list reference rather than a copy, so later changes to that list appear in
     * the serialized request.
     */
    public SubmitProfileFormRequestEntity(String formId, List<ProfileFormKeyValuePairEntity> answers) {
        this.formId = formId;
        this.answers = answers;
    }
}
