/*
 * Carries the order status string picked in the filter popup to EventBus subscribers.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.tabs.orders;

public class OrderStatusSelectionEvent {
    private String status;

    public OrderStatusSelectionEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
