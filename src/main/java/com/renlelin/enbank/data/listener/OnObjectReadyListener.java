/*
 * Callback that receives a loaded object together with an integer id.
 */
package com.renlelin.enbank.data.listener;

public interface OnObjectReadyListener<T> {
	void onObjectReady(int id, T object);
}
