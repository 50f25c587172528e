/*
 * Mutable holder for two reason lists, one per transfer kind, filled through setters after
 * construction. Both lists are null until set, and each is stored and returned as given, without
 * copying.
 */
package com.renlelin.enbank.mvvm.feature.common.reason.model;

import java.util.List;

public class AchReasonListModel {

    private List<AchReasonItemModel> payaItems;
    private List<AchReasonItemModel> satnaItems;

    public List<AchReasonItemModel> getPayaItems() {
        return payaItems;
    }

    public void setPayaItems(List<AchReasonItemModel> payaItems) {
        this.payaItems = payaItems;
    }

    public List<AchReasonItemModel> getSatnaItems() {
        return satnaItems;
    }

    public void setSatnaItems(List<AchReasonItemModel> satnaItems) {
        this.satnaItems = satnaItems;
    }
}
