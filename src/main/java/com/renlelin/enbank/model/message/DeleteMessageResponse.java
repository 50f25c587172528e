/*
 * Gson-mapped server reply to a message deletion. It carries only the deleteVersion number from
 * the JSON field of that name.
 */
package com.renlelin.enbank.model.message;

import com.renlelin.enbank.network.BaseRestResponseType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteMessageResponse extends BaseRestResponseType {
    @Expose
    @SerializedName("deleteVersion")
    private long deleteVersion;

    public long getDeleteVersion() {
        return deleteVersion;
    }
}
