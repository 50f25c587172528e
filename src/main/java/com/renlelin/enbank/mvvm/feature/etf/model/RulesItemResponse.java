/*
 * Gson model that holds the single link read from the ETF_RULES_URL field of a JSON object.
 */
package com.renlelin.enbank.mvvm.feature.etf.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RulesItemResponse {

    @SerializedName("ETF_RULES_URL")
    @Expose
    private String rulesUrl;

    public String getRulesUrl() {
        return rulesUrl;
    }

}
