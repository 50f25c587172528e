/*
 * Drop-down field that holds its list of choices. Validation is only the base mandatory check, so
 * any non-blank value passes even if it is not in the list.
 */
package com.renlelin.enbank.mvvm.presentationModel.profile.field;

import java.util.List;

public class DropDownProfileFieldPresentation extends ProfileFieldPresentation {

    private List<String> items;

    public DropDownProfileFieldPresentation(String key, String title, String fieldType, boolean editable, String placeHolder,
                                            String value, boolean optional, List<String> items) {
        super(key, title, fieldType, editable, placeHolder, value, optional);
        this.items = items;
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    public List<String> getItems() {
        return items;
    }

}
