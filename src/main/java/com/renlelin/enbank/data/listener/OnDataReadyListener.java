/*
 * Callback that receives a list of items once they are ready.
 */
package com.renlelin.enbank.data.listener;

import java.util.List;

public interface OnDataReadyListener<T> {
	void onDataReady(List<T> data);
}
