/*
 * Told when a network call ends, with true only for a successful response.
 */
package com.renlelin.enbank.network;

public interface LoadingFinishListener {
    void onLoadingFinished(boolean success);
}
