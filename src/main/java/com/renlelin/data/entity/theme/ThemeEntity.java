/*
 * Gson model of a theme with an id, a key string and a name.
 */
package com.renlelin.data.entity.theme;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class ThemeEntity {
    @SerializedName("id")
    private String id;
    @SerializedName("key")
    private String key;
    @SerializedName("name")
    private String name;
}
