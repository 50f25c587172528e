/*
 * Single-selector field that adds only its list of item strings.
 */
package com.renlelin.data.entity.profile.field;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class SingleSelectorFieldEntity extends ProfileFieldEntity {
    @SerializedName("items")
    private List<String> items;
}
