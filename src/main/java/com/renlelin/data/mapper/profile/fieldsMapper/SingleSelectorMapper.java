/*
 * Maps a single-selector field entity to its domain field, copying the seven common profile-field
 * attributes and the item list; unlike the multi-selector mapper, no selection counts are carried.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import com.renlelin.data.entity.profile.field.SingleSelectorFieldEntity;
import com.renlelin.domain.model.profile.field.SingleSelectorProfileField;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SingleSelectorMapper {

    @Inject
    public SingleSelectorMapper() {
    }

    public SingleSelectorProfileField toDomain(SingleSelectorFieldEntity entity) {
        return new SingleSelectorProfileField(entity.getKey(), entity.getTitle(), entity.getFieldType(), entity.isEditable(),
                entity.getPlaceHolder(), entity.getValue(), entity.isOptional(), entity.getItems());
    }
}
