/*
 * Image field of a profile form; it adds nothing to ProfileField, so only its class marks the
 * kind.
 */
package com.renlelin.domain.model.profile.field;

public class ImageProfileField extends ProfileField {
    public ImageProfileField(String key, String title, String fieldType, boolean editable, String placeHolder, String value, boolean optional) {
        super(key, title, fieldType, editable, placeHolder, value, optional);
    }
}
