/*
 * Copies a domain SingleSelectorProfileField into a SingleSelectorProfileFieldPresentation,
 * keeping the common properties and the items but passing the selected value through
 * Utils.toPersianNumber first.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import com.renlelin.domain.model.profile.field.SingleSelectorProfileField;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.SingleSelectorProfileFieldPresentation;
import com.renlelin.enbank.util.Utils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SingleSelectorPresentationMapper {

    @Inject
    SingleSelectorPresentationMapper() {

    }

    /**
     * Unlike in the multi selector, the value is not decoded as JSON; the whole string goes to
     * Utils.toPersianNumber as a single value.
     */
    public SingleSelectorProfileFieldPresentation toPresentation(SingleSelectorProfileField profileField) {
        return new SingleSelectorProfileFieldPresentation(profileField.getKey(),
                profileField.getTitle(),
                profileField.getFieldType(),
                profileField.isEditable(),
                profileField.getPlaceHolder(),
                Utils.toPersianNumber(profileField.getValue()),
                profileField.isOptional(),
                profileField.getItems());
    }

}
