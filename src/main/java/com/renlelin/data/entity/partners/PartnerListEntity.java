/*
 * Gson wrapper for the partners array, read as PartnerEntity objects.
 */
package com.renlelin.data.entity.partners;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class PartnerListEntity {
    @SerializedName("partners")
    private List<PartnerEntity> partners;
}
