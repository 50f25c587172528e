package com.renlelin.data.entity.charge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedChargeResponseEntity2 {

    /**
     * Same userTopups key as SavedChargeResponseEntity, but with string-typed top-up types.
     */
    @SerializedName("userTopups")
    private List<SavedChargeEntity2> userTopups;

    public List<SavedChargeEntity2> getUserTopups() {
        return userTopups;
    }
}
