/*
 * Carries the status posted by the filter popup to EventBus subscribers.
 */
package com.renlelin.enbank.ui.services.investment.view.tabs.orders;

public class OrderStatusSelectionCardEvent {
    private String status;

    public OrderStatusSelectionCardEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
