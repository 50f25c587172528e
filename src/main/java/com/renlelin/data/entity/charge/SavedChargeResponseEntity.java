/*
 * Holds a list of SavedChargeEntity under the key userTopups, built either by Gson or by the
 * constructor.
 */
package com.renlelin.data.entity.charge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedChargeResponseEntity {

    @SerializedName("userTopups")
    private List<SavedChargeEntity> userTopups;

    /**
     * Stores the given list reference as is, with no null check.
     */
    public SavedChargeResponseEntity(List<SavedChargeEntity> userTopups) {
        this.userTopups = userTopups;
    }

    public List<SavedChargeEntity> getUserTopups() {
        return userTopups;
    }
}
