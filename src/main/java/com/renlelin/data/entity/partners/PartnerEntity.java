/*
 * Gson model of one partner: id, title, description, url, icon media and an active flag, which
 * reads false when the key is missing.
 */
package com.renlelin.data.entity.partners;

import com.google.gson.annotations.SerializedName;
import com.renlelin.data.entity.media.MediaEntity;

import lombok.Getter;

@Getter
public class PartnerEntity {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("url")
    private String url;
    @SerializedName("active")
    private boolean active;
    @SerializedName("icon")
    private MediaEntity icon;
}
