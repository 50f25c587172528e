/*
 * Gson model of one investment fund entry: its type, icon media, name, description, unique id and
 * an enabled flag, which reads false when the key is missing.
 */
package com.renlelin.data.entity.investment;

import com.google.gson.annotations.SerializedName;
import com.renlelin.data.entity.media.MediaEntity;

import lombok.Getter;

@Getter
public class InvestmentItemEntity {
    @SerializedName("fundType")
    private String fundType;
    @SerializedName("icon")
    private MediaEntity icon;
    @SerializedName("name")
    private String name;
    @SerializedName("enable")
    private boolean enable;
    @SerializedName("uniqueId")
    private String uniqueId;
    @SerializedName("description")
    private String description;
}
