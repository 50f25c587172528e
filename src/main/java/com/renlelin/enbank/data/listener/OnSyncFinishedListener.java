/*
 * Callback with no arguments, called when a synchronisation finishes.
 */
package com.renlelin.enbank.data.listener;

public interface OnSyncFinishedListener {
    void onSyncFinished();
}
