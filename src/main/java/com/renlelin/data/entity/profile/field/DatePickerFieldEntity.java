/*
 * Date picker field that adds minDate and maxDate as Long values, which are null when absent.
 */
package com.renlelin.data.entity.profile.field;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class DatePickerFieldEntity extends ProfileFieldEntity {
    @SerializedName("minDate")
    private Long minDate;
    @SerializedName("maxDate")
    private Long maxDate;
}
