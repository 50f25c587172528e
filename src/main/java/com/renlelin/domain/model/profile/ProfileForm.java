/*
 * Describes a profile form by id and title and the ordered list of sections that make it up, each
 * section holding its own fields; ProfileFormResponse wraps it for getProfileForm.
 */
package com.renlelin.domain.model.profile;

import java.util.List;

public class ProfileForm {
    private String id;
    private String title;
    private List<ProfileSection> profileSections;

    public ProfileForm(String id, String title, List<ProfileSection> profileSections) {
        this.id = id;
        this.title = title;
        this.profileSections = profileSections;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ProfileSection> getProfileSections() {
        return profileSections;
    }
}
