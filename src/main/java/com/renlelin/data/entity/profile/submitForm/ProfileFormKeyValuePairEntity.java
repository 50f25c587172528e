/*
 * Holds one form answer as a key and value pair, which Gson writes under the JSON names key and
 * value.
 */
package com.renlelin.data.entity.profile.submitForm;

import com.google.gson.annotations.SerializedName;

public class ProfileFormKeyValuePairEntity {
    @SerializedName("key")
    private String Key;
    @SerializedName("value")
    private Object value;

    public ProfileFormKeyValuePairEntity(String key, Object value) {
        Key = key;
        this.value = value;
    }
}
