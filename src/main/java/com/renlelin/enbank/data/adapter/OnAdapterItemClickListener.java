/*
 * Marker type for item click listeners; it declares no methods.
 */
package com.renlelin.enbank.data.adapter;

public interface OnAdapterItemClickListener<M> {
}
