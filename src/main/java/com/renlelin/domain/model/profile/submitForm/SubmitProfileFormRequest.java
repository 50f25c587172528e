/*
 * Request for submitProfileForm: the id of the form being answered and its list of key-value
 * answers.
 */
package com.renlelin.domain.model.profile.submitForm;

import java.util.List;

public class SubmitProfileFormRequest {
    private String formId;
    /**
     * Stored as passed, so order and any duplicate keys are whatever the caller supplies.
     */
    private List<ProfileFormKeyValuePair> answers;

    public SubmitProfileFormRequest(String formId, List<ProfileFormKeyValuePair> answers) {
        this.formId = formId;
        this.answers = answers;
    }

    public String getFormId() {
        return formId;
    }

    public List<ProfileFormKeyValuePair> getAnswers() {
        return answers;
    }
}
