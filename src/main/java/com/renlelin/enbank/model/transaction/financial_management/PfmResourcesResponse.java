package com.renlelin.enbank.model.transaction.financial_management;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * The user's PFM resources (deposits and manual resources).
 */
public class PfmResourcesResponse {
    @Expose
    private List<PfmResource> items;

    public List<PfmResource> getItems() {
        return items;
    }
}
