/*
 * Converts domain ProfileField objects into presentation objects by checking each field's runtime
 * subtype and handing it to the matching type-specific mapper; all six of these mappers are
 * injected through the constructor. toPresentationList applies the same dispatch to every field of
 * a section and keeps their order. A field that matches none of the six subtypes still maps, to a
 * base ProfileFieldPresentation holding the common properties and the raw value.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import com.renlelin.domain.model.profile.field.DatePickerProfileField;
import com.renlelin.domain.model.profile.field.DropDownProfileField;
import com.renlelin.domain.model.profile.field.ImageProfileField;
import com.renlelin.domain.model.profile.field.MultiSelectorProfileField;
import com.renlelin.domain.model.profile.field.ProfileField;
import com.renlelin.domain.model.profile.field.SingleSelectorProfileField;
import com.renlelin.domain.model.profile.field.TextProfileField;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileFieldPresentationMapper {

    /**
     * There is one mapper per known field subtype, and each is used only from its matching branch
     * in toPresentation.
     */
    private DatePickerPresentationMapper datePickerPresentationMapper;
    private DropDownPresentationMapper dropDownPresentationMapper;
    private ImagePresentationMapper imagePresentationMapper;
    private MultiSelectorPresentationMapper multiSelectorPresentationMapper;
    private SingleSelectorPresentationMapper singleSelectorPresentationMapper;
    private TextPresentationMapper textPresentationMapper;

    /**
     * The constructor is package-private, so only code in this package, such as the Dagger
     * factory, can call it directly.
     */
    @Inject
    ProfileFieldPresentationMapper(DatePickerPresentationMapper datePickerPresentationMapper,
                                   DropDownPresentationMapper dropDownPresentationMapper,
                                   ImagePresentationMapper imagePresentationMapper,
                                   MultiSelectorPresentationMapper multiSelectorPresentationMapper,
                                   SingleSelectorPresentationMapper singleSelectorPresentationMapper,
                                   TextPresentationMapper textPresentationMapper) {
        this.datePickerPresentationMapper = datePickerPresentationMapper;
        this.dropDownPresentationMapper = dropDownPresentationMapper;
        this.imagePresentationMapper = imagePresentationMapper;
        this.multiSelectorPresentationMapper = multiSelectorPresentationMapper;
        this.singleSelectorPresentationMapper = singleSelectorPresentationMapper;
        this.textPresentationMapper = textPresentationMapper;
    }

    /**
     * The checks run from top to bottom and the first matching instanceof wins, so if one field
     * class extended another, its place in this chain would decide which mapper runs. For example,
     * a TextProfileField fails the first five checks and reaches textPresentationMapper.
     */
    public ProfileFieldPresentation toPresentation(ProfileField profileField) {
        if (profileField instanceof DatePickerProfileField)
            return datePickerPresentationMapper.toPresentation((DatePickerProfileField) profileField);
        if (profileField instanceof DropDownProfileField)
            return dropDownPresentationMapper.toPresentation((DropDownProfileField) profileField);
        if (profileField instanceof ImageProfileField)
            return imagePresentationMapper.toPresentation((ImageProfileField) profileField);
        if (profileField instanceof MultiSelectorProfileField)
            return multiSelectorPresentationMapper.toPresentation((MultiSelectorProfileField) profileField);
        if (profileField instanceof SingleSelectorProfileField)
            return singleSelectorPresentationMapper.toPresentation((SingleSelectorProfileField) profileField);
        if (profileField instanceof TextProfileField)
            return textPresentationMapper.toPresentation((TextProfileField) profileField);

        // Fallback for any other ProfileField subtype: it keeps the common properties only, passes
        // the value through unchanged and adds no type-specific data.
        return new ProfileFieldPresentation(profileField.getKey(),
                profileField.getTitle(),
                profileField.getFieldType(),
                profileField.isEditable(),
                profileField.getPlaceHolder(),
                profileField.getValue(),
                profileField.isOptional());
    }

    /**
     * Builds a new list with one presentation per input field, in the same order; an empty input
     * gives an empty list, and a null input throws NullPointerException.
     */
    public List<ProfileFieldPresentation> toPresentationList(List<ProfileField> list) {
        List<ProfileFieldPresentation> profileSectionPresentations = new ArrayList<>();
        for (ProfileField item : list) {
            profileSectionPresentations.add(toPresentation(item));
        }
        return profileSectionPresentations;
    }
}
