/*
 * Wraps a list of PanPresentation entries as one presentation model; the list reference is stored
 * and returned as given, so later changes to it show through the getter.
 */
package com.renlelin.enbank.ui.presentaionModel.convention;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

import java.util.List;

public class PanResponsePresentation implements PresentationModel {
    private List<PanPresentation> cardDepositAndIbans;

    public PanResponsePresentation(List<PanPresentation> cardDepositAndIbans) {
        this.cardDepositAndIbans = cardDepositAndIbans;
    }

    public List<PanPresentation> getCardDepositAndIbans() {
        return cardDepositAndIbans;
    }
}
