/*
 * Immutable paging query for a check cartable list, holding a page number, a limit and a status
 * filter, all fixed at construction and read back through getters.
 */
package com.renlelin.domain.model.check.request;

public class GetCheckCartableListRequest {
    private final int page;
    private final int limit;
    private final String status;

    public GetCheckCartableListRequest(int page, int limit, String status) {
        this.page = page;
        this.limit = limit;
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public String getStatus() {
        return status;
    }
}
