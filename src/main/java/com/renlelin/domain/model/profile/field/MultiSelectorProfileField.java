/*
 * Multi-select field of a profile form: a list of choices plus bounds on how many may be picked,
 * on top of the shared field settings.
 */
package com.renlelin.domain.model.profile.field;

import java.util.List;

public class MultiSelectorProfileField extends ProfileField {
    private List<String> items;
    /**
     * Both counts are boxed and may be null; the constructor stores them without comparing them to
     * each other or to the size of items.
     */
    private Integer minSelectedItems;
    private Integer maxSelectedItems;

    public MultiSelectorProfileField(String key, String title, String fieldType, boolean editable, String placeHolder, String value, boolean optional, List<String> items, Integer minSelectedItems, Integer maxSelectedItems) {
        super(key, title, fieldType, editable, placeHolder, value, optional);
        this.items = items;
        this.minSelectedItems = minSelectedItems;
        this.maxSelectedItems = maxSelectedItems;
    }

    public List<String> getItems() {
        return items;
    }

    public Integer getMinSelectedItems() {
        return minSelectedItems;
    }

    public Integer getMaxSelectedItems() {
        return maxSelectedItems;
    }
}
