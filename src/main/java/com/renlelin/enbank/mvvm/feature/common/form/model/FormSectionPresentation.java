package com.renlelin.enbank.mvvm.feature.common.form.model;

import com.renlelin.enbank.mvvm.presentationModel.profile.ProfileSectionPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;

import java.util.List;

/**
 * A section of a form; shown and validated like a profile form section.
 */
public class FormSectionPresentation extends ProfileSectionPresentation {

    public FormSectionPresentation(String id, String title, boolean isEnabled, List<ProfileFieldPresentation> fields) {
        super(id, title, isEnabled, fields);
    }
}
