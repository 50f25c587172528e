/*
 * Holds a list of status strings that can be set but has no getter in this class.
 */
package com.renlelin.enbank.mvvm.presentationModel.investment.tabs.accountCycle;

import java.util.List;

public class AccountStatusValue {
    private List<String> statusList;

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
    }
}
