/*
 * Single-method listener that hands one true or false result back.
 */
package com.renlelin.enbank.network;

public interface BooleanCallback {
    void onResult(boolean value);
}
