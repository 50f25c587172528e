/*
 * Holds one split part of a transaction (a description, category id and amount), fixed at
 * construction, and DescriptionList wraps several of them for Gson serialization.
 */
package com.renlelin.enbank.model.pfm.split;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TransactionSplitDescription {
    @Expose
    private String description;
    @Expose
    private long categoryId;
    @Expose
    private long amount;

    public TransactionSplitDescription(String description, long categoryId, long amount) {
        this.description = description;
        this.categoryId = categoryId;
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * The wrapper's single exposed field makes the JSON an object holding a list rather than a
     * bare array.
     */
    public static class DescriptionList {
        @Expose
        public List<TransactionSplitDescription> list;

        public DescriptionList(List<TransactionSplitDescription> list) {
            this.list = list;
        }
    }
}
