/*
 * Callback for a change in an input's content.
 */
package com.renlelin.enbank.view.input;

public interface OnContentChangedListener {
    void onContentChanged();
}
