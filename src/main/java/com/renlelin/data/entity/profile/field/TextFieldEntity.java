/*
 * Text field that adds boxed minLength and maxLength, which are null when absent, and a
 * textFieldType string.
 */
package com.renlelin.data.entity.profile.field;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class TextFieldEntity extends ProfileFieldEntity {
    @SerializedName("minLength")
    private Integer minLength;
    @SerializedName("maxLength")
    private Integer maxLength;
    @SerializedName("textFieldType")
    private String textFieldType;
}
