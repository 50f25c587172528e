/*
 * Wraps the saved-bill list for the view. The constructor keeps the given list reference, and
 * getItems returns that same reference.
 */
package com.renlelin.enbank.ui.presentaionModel.bill;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class BillListPresentation implements PresentationModel {
    private List<SavedBillPresentation> items;

    public BillListPresentation(List<SavedBillPresentation> items) {
        this.items = items;
    }

    public List<SavedBillPresentation> getItems() {
        return items;
    }
}
