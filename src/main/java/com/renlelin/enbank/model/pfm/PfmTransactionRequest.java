/*
 * Request payload whose five values are set only in the constructor. There are no getters or
 * setters, so the values reach JSON only through Gson's field serialisation.
 */
package com.renlelin.enbank.model.pfm;

import com.google.gson.annotations.Expose;

public class PfmTransactionRequest {

    @Expose
    private Long amount;
    @Expose
    private Long categoryId;
    @Expose
    private Long dateTime;
    @Expose
    private String description;
    @Expose
    private Long pfmResourceId;

    public PfmTransactionRequest(Long amount, Long categoryId, Long dateTime, String description,Long pfmResourceId) {
        this.amount = amount;
        this.categoryId = categoryId;
        this.dateTime = dateTime;
        this.description = description;
        this.pfmResourceId = pfmResourceId;

    }
}
