/*
 * Carries the status string chosen in the order status filter popup, which posts it on the default
 * EventBus.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.tabs.orders;

public class OrderStatusSelectionEvent {

    private String status;

    public OrderStatusSelectionEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
