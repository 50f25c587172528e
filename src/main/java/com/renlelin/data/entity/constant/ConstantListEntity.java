/*
 * Gson wrapper for the constants response, holding its items array as ConstantEntity objects.
 */
package com.renlelin.data.entity.constant;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ConstantListEntity {
    @SerializedName("items")
    private List<ConstantEntity> items;
}
