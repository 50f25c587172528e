/*
 * Gson model holding a single requestSeq number from a response.
 */
package com.renlelin.enbank.network;

import com.google.gson.annotations.Expose;

public class InvalidRequestSeqResponse {

    @Expose
    private long requestSeq;

    public long getRequestSeq() {
        return requestSeq;
    }
}
