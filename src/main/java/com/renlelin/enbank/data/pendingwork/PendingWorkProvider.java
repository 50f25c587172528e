/*
 * Callback contract: a provider delivers a pending-work count to the receiver it is given.
 */
package com.renlelin.enbank.data.pendingwork;

public interface PendingWorkProvider {
    void getPendingWorkCount(PendingWorkCountReceiver receiver);

    interface PendingWorkCountReceiver {
        void onPendingWorkCountResult(int count);
    }
}
