package com.renlelin.enbank.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every answer of the bank's API: code 0 means success, otherwise message may
 * hold the server's error text. content is the payload.
 */
public class RestResponse<T> {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("content")
    private T content;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getContent() {
        return content;
    }
}
