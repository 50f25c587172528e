/*
 * Gson request body that pairs free-text feedback with an int rate.
 */
package com.renlelin.data.entity.transaction.feedback;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class TransactionFeedbackRequestEntity {
    @SerializedName("feedback")
    private String feedback;
    @SerializedName("rate")
    private int rate;
}
