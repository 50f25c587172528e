/*
 * Single-method callback whose OnDismissed hook takes no arguments and returns nothing.
 */
package com.renlelin.enbank.ui.callBacks;

public interface DialogCallback {
    void OnDismissed();
}
