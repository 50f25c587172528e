/*
 * Gson model of the saved-bills response, wrapping the userBills list of saved bills.
 */
package com.renlelin.data.entity.bill;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class SavedBillResponseEntity {
    @SerializedName("userBills")
    private List<SavedBillEntity> userBills;
}
