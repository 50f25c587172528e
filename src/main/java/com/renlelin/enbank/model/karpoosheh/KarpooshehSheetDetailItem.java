/*
 * Mutable pair of an owners string and a deposit number, set through the constructor or setters,
 * with no validation or derived state.
 */
package com.renlelin.enbank.model.karpoosheh;

public class KarpooshehSheetDetailItem {


    private String owners;
    private String depositNumber;

    public KarpooshehSheetDetailItem(String owners, String depositNumber) {
        this.owners = owners;
        this.depositNumber = depositNumber;
    }

    public String getOwners() {
        return owners;
    }

    public void setOwners(String owners) {
        this.owners = owners;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

}
