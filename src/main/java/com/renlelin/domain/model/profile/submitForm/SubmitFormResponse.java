/*
 * Result of submitProfileForm, holding one id set at construction.
 */
package com.renlelin.domain.model.profile.submitForm;

public class SubmitFormResponse {
    private String id;

    public SubmitFormResponse(String id) {
        this.id = id;
    }
}
