/*
 * Wraps the list of account cycle rows for presentation. The list passed to the constructor is
 * stored and returned by reference, without copying.
 */
package com.renlelin.enbank.mvvm.presentationModel.investment.tabs.accountCycle;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class AccountCycleListPresentation implements PresentationModel {

    private List<AccountCycleItemPresentation> accountCycleItemPresentationList;

    public AccountCycleListPresentation(List<AccountCycleItemPresentation> accountCycleItemPresentationList) {
        this.accountCycleItemPresentationList = accountCycleItemPresentationList;
    }

    public List<AccountCycleItemPresentation> getAccountCycleItemPresentationList() {
        return accountCycleItemPresentationList;
    }
}
