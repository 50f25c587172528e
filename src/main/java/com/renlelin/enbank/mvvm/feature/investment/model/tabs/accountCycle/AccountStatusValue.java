/*
 * Holds a list of status strings that is set through its one method, a setter. The class declares
 * no getter.
 */
package com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle;

import java.util.List;

public class AccountStatusValue {

    private List<String> statusList;

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
    }
}
