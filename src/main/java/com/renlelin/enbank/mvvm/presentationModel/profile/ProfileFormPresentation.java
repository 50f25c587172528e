/*
 * Top-level form model with an id, a title and its ordered sections. Of these, only the section
 * list has a getter.
 */
package com.renlelin.enbank.mvvm.presentationModel.profile;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class ProfileFormPresentation implements PresentationModel {

    private String id, title;

    private List<ProfileSectionPresentation> profileSections;

    public ProfileFormPresentation(String id, String title, List<ProfileSectionPresentation> profileSections) {
        this.id = id;
        this.title = title;
        this.profileSections = profileSections;
    }

    public List<ProfileSectionPresentation> getProfileSections() {
        return profileSections;
    }

}
