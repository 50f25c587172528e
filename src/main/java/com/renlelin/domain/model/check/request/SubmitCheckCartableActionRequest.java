/*
 * Immutable payload naming an action type for a cartable request id; Gson writes it under the
 * requestId and actionType keys.
 */
package com.renlelin.domain.model.check.request;

import com.google.gson.annotations.SerializedName;

public class SubmitCheckCartableActionRequest {
    @SerializedName("requestId")
    private final String requestId;
    @SerializedName("actionType")
    private final String actionType;

    /**
     * The constructor takes actionType first and requestId second; both are Strings, so a swapped
     * call still compiles.
     */
    public SubmitCheckCartableActionRequest(String actionType, String requestId) {
        this.actionType = actionType;
        this.requestId = requestId;
    }
}
