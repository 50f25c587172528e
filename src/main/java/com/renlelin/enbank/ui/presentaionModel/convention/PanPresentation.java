/*
 * Immutable holder of an owner name, deposit number and IBAN, filled once by the constructor and
 * read through getters.
 */
package com.renlelin.enbank.ui.presentaionModel.convention;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;

public class PanPresentation implements PresentationModel {

    private String depositOwnerName;
    private String depositNumber;
    private String iban;


    /**
     * Arguments arrive as owner name, IBAN, deposit number, which differs from the field order, so
     * callers must pass the IBAN second.
     */
    public PanPresentation(String depositOwnerName, String iban, String depositNumber) {
        this.depositOwnerName = depositOwnerName;
        this.depositNumber = depositNumber;
        this.iban = iban;
    }

    public String getDepositOwnerName() {
        return depositOwnerName;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getIban() {
        return iban;
    }
}
