/*
 * Adds a second callback for changes in the loading state.
 */
package com.renlelin.enbank.data.listener;

public interface LoadableDataObserver extends DataObserver {
    void onLoadingChanged();
}
