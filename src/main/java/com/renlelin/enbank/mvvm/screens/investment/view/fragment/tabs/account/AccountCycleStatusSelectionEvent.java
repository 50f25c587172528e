/*
 * Carries one chosen status string from the popup to EventBus subscribers; it never changes.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.account;

public class AccountCycleStatusSelectionEvent {

    private String status;

    public AccountCycleStatusSelectionEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
