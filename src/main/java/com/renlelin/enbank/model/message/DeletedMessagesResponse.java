/*
 * Gson-mapped server reply that lists the ids of deleted messages together with the deleteVersion
 * that comes with them.
 */
package com.renlelin.enbank.model.message;

import com.renlelin.enbank.network.BaseRestResponseType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeletedMessagesResponse extends BaseRestResponseType {
    /**
     * Filled from the JSON key "messages". Gson leaves it null when the key is absent.
     */
    @Expose
    @SerializedName("messages")
    private List<Long> messageIds;
    @Expose
    @SerializedName("deleteVersion")
    private long deleteVersion;

    public List<Long> getMessageIds() {
        return messageIds;
    }

    public long getDeleteVersion() {
        return deleteVersion;
    }
}
