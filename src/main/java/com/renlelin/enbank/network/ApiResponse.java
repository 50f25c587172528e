package com.renlelin.enbank.network;

/**
 * The same envelope as RestResponse, read through getBody().
 */
public class ApiResponse<T> extends RestResponse<T> {

    public T getBody() {
        return getContent();
    }
}
