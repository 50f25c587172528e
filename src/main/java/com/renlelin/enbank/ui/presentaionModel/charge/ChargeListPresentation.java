/*
 * Wraps the saved top-up charges for the view. The list passed to the constructor is stored as is
 * and returned by the getter without being copied.
 */
package com.renlelin.enbank.ui.presentaionModel.charge;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class ChargeListPresentation implements PresentationModel {
    private List<SavedChargePresentation> savedChargePresentationList;

    public ChargeListPresentation(List<SavedChargePresentation> savedChargePresentationList) {
        this.savedChargePresentationList = savedChargePresentationList;
    }

    public List<SavedChargePresentation> getSavedChargePresentationList() {
        return savedChargePresentationList;
    }
}
