/*
 * Wraps the list of account cycle rows as one presentation model, so the whole list can be handed
 * over as a single value.
 */
package com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class AccountCycleListPresentation implements PresentationModel {

    private List<AccountCycleItemPresentation> accountCycleItemPresentationList;

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter.
     */
    public AccountCycleListPresentation(List<AccountCycleItemPresentation> accountCycleItemPresentationList) {
        this.accountCycleItemPresentationList = accountCycleItemPresentationList;
    }

    public List<AccountCycleItemPresentation> getAccountCycleItemPresentationList() {
        return accountCycleItemPresentationList;
    }
}
