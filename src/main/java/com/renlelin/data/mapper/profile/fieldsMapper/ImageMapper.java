/*
 * Maps an image field entity to its domain field using only the seven attributes shared by all
 * profile fields; no image-specific values are read from the entity.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import com.renlelin.data.entity.profile.field.ImageFieldEntity;
import com.renlelin.domain.model.profile.field.ImageProfileField;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageMapper {

    @Inject
    public ImageMapper() {
    }

    public ImageProfileField toDomain(ImageFieldEntity entity) {
        return new ImageProfileField(entity.getKey(), entity.getTitle(), entity.getFieldType(), entity.isEditable(),
                entity.getPlaceHolder(), entity.getValue(), entity.isOptional());
    }
}
