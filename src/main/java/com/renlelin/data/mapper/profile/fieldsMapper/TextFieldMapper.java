/*
 * Builds a domain TextProfileField from a TextFieldEntity by copying its ten values across one to
 * one, with no defaults, checks or conversions; the mapper holds no state between calls.
 */
package com.renlelin.data.mapper.profile.fieldsMapper;

import com.renlelin.data.entity.profile.field.TextFieldEntity;
import com.renlelin.domain.model.profile.field.TextProfileField;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TextFieldMapper {

    @Inject
    public TextFieldMapper() {
    }

    public TextProfileField toDomain(TextFieldEntity entity) {
        // Values are matched to the constructor by position, not by name, so this argument order
        // must follow TextProfileField's parameters exactly.
        return new TextProfileField(
                entity.getKey(),
                entity.getTitle(),
                entity.getFieldType(),
                entity.isEditable(),
                entity.getPlaceHolder(),
                entity.getValue(),
                entity.isOptional(),
                entity.getMinLength(),
                entity.getMaxLength(),
                entity.getTextFieldType()
        );
    }
}
