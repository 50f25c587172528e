/*
 * One reason entry with code, title and type, each read from the JSON key of the same name; it has
 * getters only.
 */
package com.renlelin.data.entity.ach;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class AchReasonItemEntity {
    @SerializedName("reasonCode")
    private String reasonCode;
    @SerializedName("reasonTitle")
    private String reasonTitle;
    @SerializedName("type")
    private String type;
}
