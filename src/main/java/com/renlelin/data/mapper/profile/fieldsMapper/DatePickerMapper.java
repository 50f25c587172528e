/*
 * Maps a date-picker field entity to its domain field, copying the seven attributes common to
 * every profile field and then the minimum and maximum dates, passed through as-is with no range
 * checks.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import com.renlelin.data.entity.profile.field.DatePickerFieldEntity;
import com.renlelin.domain.model.profile.field.DatePickerProfileField;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DatePickerMapper {


    @Inject
    public DatePickerMapper() {
    }

    public DatePickerProfileField toDomain(DatePickerFieldEntity entity) {
        return new DatePickerProfileField(entity.getKey(), entity.getTitle(), entity.getFieldType(), entity.isEditable(),
                entity.getPlaceHolder(), entity.getValue(), entity.isOptional(), entity.getMinDate(), entity.getMaxDate());
    }
}
