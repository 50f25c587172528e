/*
 * Groups the fields of one form section with its title and an enabled flag. Because it is
 * Serializable, it can be written out only if its field list and every field in it serialize too.
 * The fields extend a Serializable base, but each field's value object must also be serializable.
 */
package com.renlelin.enbank.mvvm.presentationModel.profile;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;

import java.io.Serializable;
import java.util.List;

public class ProfileSectionPresentation implements PresentationModel, Serializable {

    private String id, title, description;
    private boolean isEnabled;
    private List<ProfileFieldPresentation> profileFields;

    public ProfileSectionPresentation(String id, String title, boolean isEnabled,
                                      List<ProfileFieldPresentation> profileFields) {
        this.id = id;
        this.title = title;
        this.isEnabled = isEnabled;
        this.profileFields = profileFields;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public List<ProfileFieldPresentation> getProfileFields() {
        return profileFields;
    }

    public String getDescription() {
        return description;
    }

}
