package com.renlelin.data.mapper.profile.fieldsMapper;

import com.renlelin.data.entity.profile.field.DatePickerFieldEntity;
import com.renlelin.data.entity.profile.field.DropDownFieldEntity;
import com.renlelin.data.entity.profile.field.ImageFieldEntity;
import com.renlelin.data.entity.profile.field.MultiSelectorFieldEntity;
import com.renlelin.data.entity.profile.field.ProfileFieldEntity;
import com.renlelin.data.entity.profile.field.SingleSelectorFieldEntity;
import com.renlelin.data.entity.profile.field.TextFieldEntity;
import com.renlelin.domain.model.profile.field.ProfileField;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileFieldMapper {

    private DatePickerMapper datePickerMapper;
    private DropDownMapper dropDownMapper;
    private ImageMapper imageMapper;
    private MultiSelectorMapper multiSelectorMapper;
    private SingleSelectorMapper singleSelectorMapper;
    private TextFieldMapper textFieldMapper;

    @Inject
    public ProfileFieldMapper(DatePickerMapper datePickerMapper,
                              DropDownMapper dropDownMapper,
                              ImageMapper imageMapper,
                              MultiSelectorMapper multiSelectorMapper,
                              SingleSelectorMapper singleSelectorMapper,
                              TextFieldMapper textFieldMapper) {
        this.datePickerMapper = datePickerMapper;
        this.dropDownMapper = dropDownMapper;
        this.imageMapper = imageMapper;
        this.multiSelectorMapper = multiSelectorMapper;
        this.singleSelectorMapper = singleSelectorMapper;
        this.textFieldMapper = textFieldMapper;
    }

    public List<ProfileField> toDomainList(List<ProfileFieldEntity> fields) {
        List<ProfileField> fieldList = new ArrayList<>();
        for (ProfileFieldEntity field : fields) {
            fieldList.add(toDomain(field));
        }
        return fieldList;
    }

    /**
     * The checks run top to bottom and the first match wins, so an entity that is an instance of
     * two listed types goes to the earlier branch. A null entity fails every instanceof check and
     * then throws NullPointerException in the fallback.
     */
    public ProfileField toDomain(ProfileFieldEntity entity) {
        if (entity instanceof DatePickerFieldEntity) {
            return datePickerMapper.toDomain(((DatePickerFieldEntity) entity));
        } else if (entity instanceof DropDownFieldEntity) {
            return dropDownMapper.toDomain(((DropDownFieldEntity) entity));
        } else if (entity instanceof ImageFieldEntity) {
            return imageMapper.toDomain(((ImageFieldEntity) entity));
        } else if (entity instanceof MultiSelectorFieldEntity) {
            return multiSelectorMapper.toDomain(((MultiSelectorFieldEntity) entity));
        } else if (entity instanceof SingleSelectorFieldEntity) {
            return singleSelectorMapper.toDomain(((SingleSelectorFieldEntity) entity));
        } else if (entity instanceof TextFieldEntity) {
            return textFieldMapper.toDomain(((TextFieldEntity) entity));
        } else {
            // Fallback for subclasses not listed above: only the seven shared attributes are
            // copied, so any extra data such a subtype carries is dropped.
            return new ProfileField(entity.getKey(), entity.getTitle(), entity.getFieldType(), entity.isEditable(), entity.getPlaceHolder(), entity.getValue(), entity.isOptional());
        }
    }
}
