/*
 * Holds a list of status strings that is set through a setter. The class declares no getter.
 */
package com.renlelin.enbank.mvvm.feature.investment.model.tabs.order;

import java.util.List;

public class OrderStatusValue {

    private List<String> statusList;

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
    }
}
