/*
 * Callback with no arguments, called after observed data has changed.
 */
package com.renlelin.enbank.data.listener;

public interface DataObserver {
    void onDataChanged();
}
