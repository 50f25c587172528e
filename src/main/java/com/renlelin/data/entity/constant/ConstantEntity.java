/*
 * Gson model of one server constant: a numeric id, a key, a display key name and its string value.
 */
package com.renlelin.data.entity.constant;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class ConstantEntity {
    @SerializedName("id")
    private long id;
    @SerializedName("key")
    private String key;
    @SerializedName("keyName")
    private String keyName;
    @SerializedName("value")
    private String value;
}
