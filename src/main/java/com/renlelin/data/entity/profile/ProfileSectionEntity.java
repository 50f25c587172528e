/*
 * Gson model of one form section: an id, a title, fields read through ProfileFieldEntity's
 * type-based deserializer, and an enabled flag that defaults to false.
 */
package com.renlelin.data.entity.profile;

import com.google.gson.annotations.SerializedName;
import com.renlelin.data.entity.profile.field.ProfileFieldEntity;

import java.util.List;

import lombok.Getter;

@Getter
public class ProfileSectionEntity {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("fields")
    private List<ProfileFieldEntity> fields;
}
