/*
 * Gson-mapped state response pairing an int onGoing count with a list of OwnerInfoEntity records;
 * absent JSON keys leave 0 and null.
 */
package com.renlelin.data.entity.check.ownerstate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OwnerStateEntity {
    @SerializedName("onGoing")
    private int onGoing;
    @SerializedName("ownersInfo")
    private List<OwnerInfoEntity> ownersInfo;
}
