/*
 * Holds one page of transactions from the server together with the server's total record count,
 * both bound from JSON fields marked @Expose.
 */
package com.renlelin.enbank.model.transaction;

import com.renlelin.enbank.data.BaseModel;
import com.google.gson.annotations.Expose;

import java.util.List;

public class TransactionListServerResponse extends BaseModel {

    @Expose
    private List<Transaction> data;

    @Expose
    private long recordsTotal;

    public void setData(List<Transaction> data) {
        this.data = data;
    }

    public List<Transaction> getData() {
        return data;
    }

    public void setRecordsTotal(long recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public long getRecordsTotal() {
        return recordsTotal;
    }

    @Override
    public String toString() {
        // data must be set before this is called, since its size is read.
        return "total=" + recordsTotal + " currentSize=" + data.size();
    }
}
