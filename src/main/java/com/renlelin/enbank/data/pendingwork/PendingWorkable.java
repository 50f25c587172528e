/*
 * Client contract that receives whether any pending work exists, as a boolean flag.
 */
package com.renlelin.enbank.data.pendingwork;

public interface PendingWorkable {
    void setHasPendingWork(boolean hasPendingWork);
}
