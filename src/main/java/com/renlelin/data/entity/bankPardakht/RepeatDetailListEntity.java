/*
 * Wraps the JSON repeatDetails array as a list of RepeatDetailEntity. There is no constructor or
 * setter, so only Gson fills the list, and it stays null rather than empty when the key is absent.
 */
package com.renlelin.data.entity.bankPardakht;

import com.renlelin.data.entity.BaseEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.RepeatDetailEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepeatDetailListEntity implements BaseEntity {

    @SerializedName("repeatDetails")
    private List<RepeatDetailEntity> repeatDetails;

    public List<RepeatDetailEntity> getRepeatDetails() {
        return repeatDetails;
    }

}
