/*
 * Callback that gives the owner the item whose row was tapped.
 */
package com.renlelin.enbank.ui.settings.depositSettings.adapter;

public interface OnOwnedResourceClickListener<T> {
    void onOwnedCardItemClickListener(T ownedCard);
}
