/*
 * Text field of a profile form with length bounds and a second type string for the text, separate
 * from the inherited fieldType.
 */
package com.renlelin.domain.model.profile.field;

public class TextProfileField extends ProfileField {
    /**
     * Both bounds are boxed, so either may be null; they are stored as given without comparing
     * them.
     */
    private Integer minLength;
    private Integer maxLength;
    private String textFieldType;

    public TextProfileField(String key, String title, String fieldType, boolean editable, String placeHolder, String value, boolean optional, Integer minLength, Integer maxLength, String textFieldType) {
        super(key, title, fieldType, editable, placeHolder, value, optional);
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.textFieldType = textFieldType;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public String getTextFieldType() {
        return textFieldType;
    }
}
