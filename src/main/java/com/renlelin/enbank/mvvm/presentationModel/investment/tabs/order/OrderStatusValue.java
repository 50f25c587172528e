/*
 * Carries a list of status strings, filled only through its setter.
 */
package com.renlelin.enbank.mvvm.presentationModel.investment.tabs.order;

import java.util.List;

public class OrderStatusValue {

    private List<String> statusList;

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
    }
}
