/*
 * Base class for every profile form field, holding what all kinds share: key, title, a type
 * string, editable and optional flags, placeholder and current value; subclasses add choices or
 * limits and pass these seven values up through super.
 */
package com.renlelin.domain.model.profile.field;

public class ProfileField {
    private String key;
    private String title;
    private String fieldType;
    private boolean editable;
    private String placeHolder;
    /**
     * Kept as a single String for every field kind, including dates and multi-selections.
     */
    private String value;
    private boolean optional;

    /**
     * Arguments are stored as given; nothing here is validated or defaulted.
     */
    public ProfileField(String key, String title, String fieldType, boolean editable, String placeHolder, String value, boolean optional) {
        this.key = key;
        this.title = title;
        this.fieldType = fieldType;
        this.editable = editable;
        this.placeHolder = placeHolder;
        this.value = value;
        this.optional = optional;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getFieldType() {
        return fieldType;
    }

    public boolean isEditable() {
        return editable;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public String getValue() {
        return value;
    }

    public boolean isOptional() {
        return optional;
    }
}
