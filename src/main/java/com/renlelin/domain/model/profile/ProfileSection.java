/*
 * One titled section of a profile form, with an enabled flag and the fields it shows.
 */
package com.renlelin.domain.model.profile;

import com.renlelin.domain.model.profile.field.ProfileField;

import java.util.List;

public class ProfileSection {
    private String id;
    private String title;
    private boolean isEnabled;
    /**
     * Declared with the base type so one section can mix text, date, selector and image fields;
     * callers need a type check and cast to reach the subtype getters.
     */
    private List<ProfileField> profileFields;

    public ProfileSection(String id, String title, boolean isEnabled, List<ProfileField> profileFields) {
        this.id = id;
        this.title = title;
        this.isEnabled = isEnabled;
        this.profileFields = profileFields;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public List<ProfileField> getProfileFields() {
        return profileFields;
    }
}
