/*
 * Reads the id field of a JSON response through Gson and exposes it through getId.
 */
package com.renlelin.data.entity.profile.submitForm;

import com.google.gson.annotations.SerializedName;

public class SubmitFormResponseEntity {
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
