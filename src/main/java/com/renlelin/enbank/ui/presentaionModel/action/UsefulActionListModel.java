/*
 * Groups useful-action entries into two lists, one for deposit items and one for card items, each
 * with its own getter and setter. Both start null until set, and the getters return the stored
 * reference, not a copy.
 */
package com.renlelin.enbank.ui.presentaionModel.action;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class UsefulActionListModel implements PresentationModel {
    private List<UsefulActionItemModel> depositItems;
    private List<UsefulActionItemModel> cardItems;

    public List<UsefulActionItemModel> getDepositItems() {
        return depositItems;
    }

    public void setDepositItems(List<UsefulActionItemModel> depositItems) {
        this.depositItems = depositItems;
    }

    public List<UsefulActionItemModel> getCardItems() {
        return cardItems;
    }

    public void setCardItems(List<UsefulActionItemModel> cardItems) {
        this.cardItems = cardItems;
    }
}
