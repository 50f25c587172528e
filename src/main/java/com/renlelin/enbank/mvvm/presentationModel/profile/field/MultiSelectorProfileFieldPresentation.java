/*
 * Multi-choice field whose value is the list of chosen strings, checked for presence and for a
 * minimum and maximum count. For a count failure, isValid stores both the error string and the
 * limit text, and getError formats the limit into the message.
 */
package com.renlelin.enbank.mvvm.presentationModel.profile.field;

import android.content.Context;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.Utils;

import java.util.List;

public class MultiSelectorProfileFieldPresentation extends ProfileFieldPresentation {
    private List<String> items;
    private Integer minSelectedItems, maxSelectedItems;
    /**
     * Set only by a count failure; it is the argument getError inserts into the error string.
     */
    private String errorTextElement;

    public MultiSelectorProfileFieldPresentation(String key, String title, String fieldType, boolean editable, String placeHolder,
                                                 List<String> value, boolean optional, List<String> items,
                                                 Integer minSelectedItems, Integer maxSelectedItems) {
        super(key, title, fieldType, editable, placeHolder, value, optional);
        this.items = items;
        this.minSelectedItems = minSelectedItems;
        this.maxSelectedItems = maxSelectedItems;
    }

    @Override
    public boolean isValid() {
        if (super.isValid()) {
            List<String> value = (List<String>) getValue();
            // The base check treats only null or blank strings as empty, so an empty list passes
            // it; this branch catches that case for mandatory fields.
            if (!isOptional() && (value == null || value.isEmpty())) {
                setErrorResId(R.string.profile_field_new_check_mandatory);
                return false;
            } else if (value != null && !value.isEmpty()) {
                // With maxSelectedItems 2, three chosen items fail here, and the limit 2 becomes
                // the error text.
                if (isMaxSelectedItemsValid() && value.size() > maxSelectedItems) {
                    setErrorResId(R.string.profile_field_max_selection_invalid);
                    errorTextElement = Utils.toPersianNumber(maxSelectedItems);
                    return false;
                } else if (isMinSelectedItemsValid() && value.size() < minSelectedItems) {
                    setErrorResId(R.string.profile_field_min_selection_invalid);
                    errorTextElement = Utils.toPersianNumber(minSelectedItems);
                    return false;
                }

            }
        }

        return super.isValid();
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public String getError(Context context) {
        return String.format(context.getString(getErrorResId()), errorTextElement);
    }

    private Boolean isMaxSelectedItemsValid() {
        // A max of 0 or null means there is no upper limit.
        return maxSelectedItems != null && maxSelectedItems != 0;
    }

    private Boolean isMinSelectedItemsValid() {
        // A minimum is enforced only when it is at most the number of choices: with 3 items, min 3
        // applies but min 4 is ignored.
        return minSelectedItems != null && minSelectedItems < items.size() + 1;
    }

}
