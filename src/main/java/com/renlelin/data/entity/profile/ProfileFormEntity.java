/*
 * Gson model of a profile form with an id, a title and its sections, which in turn hold the
 * fields.
 */
package com.renlelin.data.entity.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class ProfileFormEntity {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("sections")
    private List<ProfileSectionEntity> sections;
}
