package com.renlelin.enbank.model.message;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One page of the user's messages and how many there are in all.
 */
public class MessageListServerResponse {
    @Expose
    private List<Message> data;
    @Expose
    private long recordsTotal;

    public List<Message> getData() {
        return data;
    }

    public long getRecordsTotal() {
        return recordsTotal;
    }
}
