/*
 * Base model for one profile form field: key, title, type, placeholder, editable and optional
 * flags, an untyped value, and the id of the last validation error. isValid enforces the mandatory
 * rule, and subclasses add their own checks on top of it. Each check records its error id through
 * the package-private setter, and getError turns that id into text.
 */
package com.renlelin.enbank.mvvm.presentationModel.profile.field;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.io.Serializable;

public class ProfileFieldPresentation implements PresentationModel, Serializable {

    private String key, title, fieldType, placeHolder;
    private boolean optional, editable;
    /**
     * Holds a String for most fields and a list for multi-choice fields; each subclass casts it to
     * the type it expects.
     */
    private Object value;
    /**
     * Stays 0 until a failed check sets it, so read it, or call getError, only after isValid has
     * returned false.
     */
    private int errorResId;

    public ProfileFieldPresentation(String key, String title, String fieldType, boolean editable, String placeHolder,
                                    Object value, boolean optional) {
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

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getPlaceHolder() {
        return placeHolder;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    boolean isOptional() {
        return optional;
    }

    public boolean isValid() {
        if (!optional && valueEmpty()) {
            setErrorResId(R.string.profile_field_new_check_mandatory);
            return false;
        }

        return true;
    }


    boolean valueEmpty() {
        // Only null, or a String that is blank after trimming, counts as empty: "  " is empty, but
        // an empty list is not.
        return value == null || value instanceof String && ((String) value).trim().isEmpty();
    }

    public int getErrorResId() {
        return errorResId;
    }

    void setErrorResId(int errorResId) {
        this.errorResId = errorResId;
    }

    public String getError(Context context) {
        return context.getString(errorResId);
    }

}
