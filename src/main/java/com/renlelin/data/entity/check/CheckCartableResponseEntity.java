/*
 * Gson wrapper for the cheque cartable list, mapping one long server key onto a shorter field.
 */
package com.renlelin.data.entity.check;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckCartableResponseEntity implements BaseEntity {

    /**
     * The key is userChequeIssuanceRequestDtoList; changing the field name alone keeps the
     * mapping.
     */
    @SerializedName("userChequeIssuanceRequestDtoList")
    private List<CheckCartableItemEntity> checkList;

    public List<CheckCartableItemEntity> getCheckList() {
        return checkList;
    }
}
