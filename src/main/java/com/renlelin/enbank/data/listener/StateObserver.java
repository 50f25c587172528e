/*
 * Observer told of a state value, with the States bit flags in scope.
 */
package com.renlelin.enbank.data.listener;

public interface StateObserver extends States {
    public void onStateChanged(int state);
}
