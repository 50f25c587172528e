/*
 * Gson wrapper for the userTopups list in its flat form, one FlatTypeSavedChargeEntity per entry.
 */
package com.renlelin.data.entity.charge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlatTypeSavedChargeResponseEntity {

    @SerializedName("userTopups")
    private List<FlatTypeSavedChargeEntity> userTopups;

    public List<FlatTypeSavedChargeEntity> getUserTopups() {
        return userTopups;
    }
}
