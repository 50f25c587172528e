/*
 * Copies a domain ImageProfileField into an ImageProfileFieldPresentation using only the seven
 * common field properties, with no type-specific extras.
 */
package com.renlelin.enbank.mvvm.mapper.profile.fieldsMapper;

import com.renlelin.domain.model.profile.field.ImageProfileField;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ImageProfileFieldPresentation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImagePresentationMapper {

    @Inject
    ImagePresentationMapper() {
    }

    /**
     * The value string is passed on unchanged, and a null field throws NullPointerException at the
     * first getter.
     */
    public ImageProfileFieldPresentation toPresentation(ImageProfileField profileField) {
        return new ImageProfileFieldPresentation(profileField.getKey(),
                profileField.getTitle(),
                profileField.getFieldType(),
                profileField.isEditable(),
                profileField.getPlaceHolder(),
                profileField.getValue(),
                profileField.isOptional());

    }

}
