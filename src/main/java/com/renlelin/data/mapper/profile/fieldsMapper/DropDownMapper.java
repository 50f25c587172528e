/*
 * Maps a drop-down field entity to its domain field, copying the seven common profile-field
 * attributes and then the entity's item list, passed along as the getter returns it.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import com.renlelin.data.entity.profile.field.DropDownFieldEntity;
import com.renlelin.domain.model.profile.field.DropDownProfileField;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DropDownMapper {

    @Inject
    public DropDownMapper() {
    }

    public DropDownProfileField toDomain(DropDownFieldEntity entity) {
        return new DropDownProfileField(entity.getKey(), entity.getTitle(), entity.getFieldType(), entity.isEditable(),
                entity.getPlaceHolder(), entity.getValue(), entity.isOptional(), entity.getItems());
    }
}
