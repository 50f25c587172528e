/*
 * Copies a domain DropDownProfileField into a DropDownProfileFieldPresentation, carrying the
 * common field properties and the item list across unchanged.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import com.renlelin.domain.model.profile.field.DropDownProfileField;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.DropDownProfileFieldPresentation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DropDownPresentationMapper {

    @Inject
    DropDownPresentationMapper() {
    }

    /**
     * The value stays as the domain object gives it and is not passed through
     * Utils.toPersianNumber, as the single selector's value is.
     */
    public DropDownProfileFieldPresentation toPresentation(DropDownProfileField profileField) {
        return new DropDownProfileFieldPresentation(profileField.getKey(),
                profileField.getTitle(),
                profileField.getFieldType(),
                profileField.isEditable(),
                profileField.getPlaceHolder(),
                profileField.getValue(),
                profileField.isOptional(),
                profileField.getItems());

    }

}
