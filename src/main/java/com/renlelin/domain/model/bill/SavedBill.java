/*
 * Holds a saved bill's id, type, optional creation date, title and per-user unique id. It has
 * getters only and two constructors.
 */
package com.renlelin.domain.model.bill;

import com.renlelin.domain.model.BaseDomainModel;

import lombok.Getter;

@Getter
public class SavedBill implements BaseDomainModel {
    private String billId;
    private String billType;
    private Long creationDate;
    private String title;
    private String userBillUniqueId;

    /**
     * This shorter constructor is for bills without a creation date. It delegates with null, so
     * getCreationDate returns null.
     */
    public SavedBill(String billId, String billType, String title, String userBillUniqueId) {
        this(billId, billType, null, title, userBillUniqueId);
    }

    public SavedBill(String billId, String billType, Long creationDate, String title, String userBillUniqueId) {
        this.billId = billId;
        this.billType = billType;
        this.creationDate = creationDate;
        this.title = title;
        this.userBillUniqueId = userBillUniqueId;
    }
}
