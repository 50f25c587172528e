/*
 * Carries the status string chosen in the status popup from the popup to AccountInfoCardFragment
 * over the EventBus.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account;

public class AccountCycleStatusSelectionCardEvent {
    private String status;

    public AccountCycleStatusSelectionCardEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
