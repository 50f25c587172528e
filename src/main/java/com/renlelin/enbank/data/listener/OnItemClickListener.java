/*
 * Callback invoked with the item that the user clicked.
 */
package com.renlelin.enbank.data.listener;

public interface OnItemClickListener<T> {
    public void onItemClicked(T data);
}
