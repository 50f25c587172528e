/*
 * Immutable event carrying an int code and a message, both set in the constructor and only read
 * afterwards.
 */
package com.renlelin.data.events;

public class TokenExpiredEvent {

    private final int code;
    private final String message;

    public TokenExpiredEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
