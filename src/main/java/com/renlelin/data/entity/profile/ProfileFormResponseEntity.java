/*
 * Gson wrapper holding the response's form object.
 */
package com.renlelin.data.entity.profile;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class ProfileFormResponseEntity {
    @SerializedName("form")
    private ProfileFormEntity form;
}
