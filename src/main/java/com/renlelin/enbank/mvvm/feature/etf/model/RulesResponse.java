/*
 * Gson model that wraps the usefulLinks JSON object. Gson maps that object to a RulesItemResponse,
 * which carries the rules URL.
 */
package com.renlelin.enbank.mvvm.feature.etf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RulesResponse {

    @SerializedName("usefulLinks")
    @Expose
    private RulesItemResponse usefulLinks;

    public RulesItemResponse getUsefulLinks() {
        return usefulLinks;
    }

}
