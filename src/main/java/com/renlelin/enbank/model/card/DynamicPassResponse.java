package com.renlelin.enbank.model.card;

import com.google.gson.annotations.Expose;

/**
 * The answer to a dynamic (one-time) password request: whether it was sent, and the server's text.
 */
public class DynamicPassResponse {
    @Expose
    private Boolean sent;
    @Expose
    private String message;

    public Boolean getSent() {
        return sent;
    }

    public String getMessage() {
        return message;
    }
}
