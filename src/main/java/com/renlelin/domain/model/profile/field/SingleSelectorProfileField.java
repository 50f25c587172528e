/*
 * Single-select field of a profile form: the shared field settings plus the list of choices.
 */
package com.renlelin.domain.model.profile.field;

import java.util.List;

public class SingleSelectorProfileField extends ProfileField {
    /**
     * Same shape as the drop-down field's items; only the class tells the two apart.
     */
    private List<String> items;

    public SingleSelectorProfileField(String key, String title, String fieldType, boolean editable, String placeHolder, String value, boolean optional, List<String> items) {
        super(key, title, fieldType, editable, placeHolder, value, optional);
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }
}
