/*
 * Gson request body that sends a title and a bill id, under the JSON keys title and billId.
 */
package com.renlelin.data.entity.bill;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class UpdateBillBodyEntity {
    @SerializedName("title")
    private String newTitle;
    @SerializedName("billId")
    private String newBillId;
}
