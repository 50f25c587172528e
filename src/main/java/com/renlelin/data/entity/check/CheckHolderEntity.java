/*
 * One holder in a cheque transfer chain: name, transfer acceptance and last action date, all kept
 * as strings.
 */
package com.renlelin.data.entity.check;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class CheckHolderEntity implements BaseEntity {

    /**
     * A string, not a boolean, so callers compare its text rather than test a flag.
     */
    @SerializedName("acceptTransfer")
    private String acceptTransfer;
    @SerializedName("lastActionDate")
    private String lastActionDate;
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }


    public String getAcceptTransfer() {
        return acceptTransfer;
    }

    public String getLastActionDate() {
        return lastActionDate;
    }

}
