/*
 * Validates a date field whose String value holds a number read as a long, kept within optional
 * bounds. Each failure sets the error string that getError will show.
 */
package com.renlelin.enbank.mvvm.presentationModel.profile.field;

import android.util.Log;

import com.renlelin.enbank.R;

public class DatePickerProfileFieldPresentation extends ProfileFieldPresentation {

    private Long minDate, maxDate;

    public DatePickerProfileFieldPresentation(String key, String title, String fieldType, boolean editable, String placeHolder,
                                              String value, boolean optional, Long minDate, Long maxDate) {
        super(key, title, fieldType, editable, placeHolder, value, optional);
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    @Override
    public boolean isValid() {
        // Range checks run only when the base check passes and a value is present, so an empty
        // optional field is valid. A value that parseLong rejects, such as one containing letters,
        // lands in the catch and gets the generic invalid-date error.
        if (super.isValid() && !valueEmpty()) {
            String value = (String) this.getValue();
            try {
                if (notInDateRange(value)) return false;
            } catch (Exception ex) {
                Log.e("Profile form", ex.getMessage());
                setErrorResId(R.string.profile_field_date_invalid);
                return false;
            }
        }

        return super.isValid();
    }

    /**
     * Both bounds are inclusive and a null bound is skipped: with maxDate 1000, "1000" passes and
     * "1001" returns true with the range error set.
     */
    private boolean notInDateRange(String value) {
        if (maxDate != null && Long.parseLong(value) > maxDate) {
            setErrorResId(R.string.profile_field_date_length_invalid);
            return true;
        } else if (minDate != null && Long.parseLong(value) < minDate) {
            setErrorResId(R.string.profile_field_date_length_invalid);
            return true;
        }
        return false;
    }

    public Long getMinDate() {
        return minDate;
    }

    public Long getMaxDate() {
        return maxDate;
    }

}
