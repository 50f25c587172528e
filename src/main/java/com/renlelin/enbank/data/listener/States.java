/*
 * Bit flags for states. Each is a distinct power of two, so several can be combined with OR into
 * one int and tested with AND.
 */
package com.renlelin.enbank.data.listener;

public interface States {
    public static final int STATE_SYNCING_BEGINNING = 0x1;
    public static final int STATE_LOADING_MORE = 0x2;
    public static final int STATE_UPDATING_CHANGEABLE_DATA = 0x4;
    public static final int STATE_USER_1 = 0x8;
    public static final int STATE_USER_2 = 0x10;
}
