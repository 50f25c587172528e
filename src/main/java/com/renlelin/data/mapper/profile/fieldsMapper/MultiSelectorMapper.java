/*
 * Maps a multi-selector field entity to its domain field, copying the seven common attributes, the
 * item list and the minimum and maximum selection counts, all passed through unchanged.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import com.renlelin.data.entity.profile.field.MultiSelectorFieldEntity;
import com.renlelin.domain.model.profile.field.MultiSelectorProfileField;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MultiSelectorMapper {

    @Inject
    public MultiSelectorMapper() {
    }

    public MultiSelectorProfileField toDomain(MultiSelectorFieldEntity entity) {
        return new MultiSelectorProfileField(entity.getKey(), entity.getTitle(), entity.getFieldType(), entity.isEditable(),
                entity.getPlaceHolder(), entity.getValue(), entity.isOptional(), entity.getItems(),
                entity.getMinSelectedItems(), entity.getMaxSelectedItems());
    }
}
