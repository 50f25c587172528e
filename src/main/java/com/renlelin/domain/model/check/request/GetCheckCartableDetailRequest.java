/*
 * Immutable holder for the one request id a cartable detail lookup needs, set at construction and
 * read through its getter.
 */
package com.renlelin.domain.model.check.request;

public class GetCheckCartableDetailRequest {
    private final String requestId;

    public GetCheckCartableDetailRequest(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
