/*
 * Combines the data observer and state observer callbacks into one interface.
 */
package com.renlelin.enbank.data.listener;

public interface StatedDataObserver extends DataObserver, StateObserver {
}
