/*
 * Date field of a profile form, adding lower and upper date bounds to the settings every field
 * shares.
 */
package com.renlelin.domain.model.profile.field;

public class DatePickerProfileField extends ProfileField {
    /**
     * Both bounds are boxed Longs, so either may be null; the constructor stores them without
     * comparing them.
     */
    private Long minDate;
    private Long maxDate;

    public DatePickerProfileField(String key, String title, String fieldType, boolean editable, String placeHolder, String value, boolean optional, Long minDate, Long maxDate) {
        super(key, title, fieldType, editable, placeHolder, value, optional);
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    public Long getMinDate() {
        return minDate;
    }

    public Long getMaxDate() {
        return maxDate;
    }
}
