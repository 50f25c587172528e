/*
 * Callback run each time a card stack's contents change.
 */
package com.renlelin.enbank.ui.card;

public interface OnCardStackChangedListener {

    void onCardStackChanged();

}
