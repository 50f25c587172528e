/*
 * Callbacks a PIN entry view reports on completion, emptying and each change.
 */
package com.renlelin.enbank.ui.pin.PinLockView;

public interface PinLockListener {

    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);

}
