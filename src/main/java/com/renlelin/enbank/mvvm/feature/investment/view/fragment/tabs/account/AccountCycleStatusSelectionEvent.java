/*
 * Carries the status string chosen in the status popup to EventBus subscribers, set only through
 * the constructor.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account;

public class AccountCycleStatusSelectionEvent {
    private String status;

    public AccountCycleStatusSelectionEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
