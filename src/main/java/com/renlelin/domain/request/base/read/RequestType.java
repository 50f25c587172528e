package com.renlelin.domain.request.base.read;

/**
 * GET reads what is stored locally; FETCH loads from the server first.
 */
public enum RequestType {
    GET, FETCH
}
