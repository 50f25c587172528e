/*
 * Wraps one ProfileForm as the result that the profile repository's getProfileForm emits.
 */
package com.renlelin.domain.model.profile;

public class ProfileFormResponse {
    private ProfileForm form;

    public ProfileFormResponse(ProfileForm form) {
        this.form = form;
    }

    public ProfileForm getForm() {
        return form;
    }
}
