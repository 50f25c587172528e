/*
 * Immutable holder for one boolean flag, set at construction and read through isChangeOrder.
 */
package com.renlelin.enbank.model;

public class ChangeOrderNotify {
    private boolean changeOrder;

    public ChangeOrderNotify(boolean changeOrder) {
        this.changeOrder = changeOrder;
    }

    public boolean isChangeOrder() {
        return changeOrder;
    }
}
