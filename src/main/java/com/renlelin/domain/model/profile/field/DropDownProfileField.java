/*
 * Drop-down field of a profile form: the shared field settings plus the choices to show.
 */
package com.renlelin.domain.model.profile.field;

import java.util.List;

public class DropDownProfileField extends ProfileField {
    /**
     * Stored as passed, not copied, so later changes to the caller's list show here.
     */
    private List<String> items;

    public DropDownProfileField(String key, String title, String fieldType, boolean editable, String placeHolder, String value, boolean optional, List<String> items) {
        super(key, title, fieldType, editable, placeHolder, value, optional);
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }
}
