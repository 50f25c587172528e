/*
 * Gson response wrapper that maps the JSON array cardDepositAndIbans to PanEntity items; the
 * getter returns null when that key is absent.
 */
package com.renlelin.data.entity.conversion;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PanResponseEntity implements BaseEntity {
    @SerializedName("cardDepositAndIbans")
    private List<PanEntity> cardDepositAndIbans;

    public List<PanEntity> getCardDepositAndIbans() {
        return cardDepositAndIbans;
    }
}
