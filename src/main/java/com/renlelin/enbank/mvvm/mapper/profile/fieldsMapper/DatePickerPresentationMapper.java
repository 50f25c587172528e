/*
 * Copies a domain DatePickerProfileField into a DatePickerProfileFieldPresentation, carrying over
 * the common field properties plus the minimum and maximum dates unchanged.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import com.renlelin.domain.model.profile.field.DatePickerProfileField;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.DatePickerProfileFieldPresentation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DatePickerPresentationMapper {

    @Inject
    DatePickerPresentationMapper() {
    }

    /**
     * The value is passed through as is, unlike in the selector mappers, which run it through
     * Utils.toPersianNumber.
     */
    public DatePickerProfileFieldPresentation toPresentation(DatePickerProfileField profileField) {
        return new DatePickerProfileFieldPresentation(profileField.getKey(),
                profileField.getTitle(),
                profileField.getFieldType(),
                profileField.isEditable(),
                profileField.getPlaceHolder(),
                profileField.getValue(),
                profileField.isOptional(),
                profileField.getMinDate(),
                profileField.getMaxDate());
    }

}
