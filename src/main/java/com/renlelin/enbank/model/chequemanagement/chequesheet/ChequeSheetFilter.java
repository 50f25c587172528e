/*
 * Carries the criteria passed with a cheque sheet page request: book number, cheque number,
 * deposit id and a set of status strings, any of which may be null.
 */
package com.renlelin.enbank.model.chequemanagement.chequesheet;

public class ChequeSheetFilter {

    // region Fields
    private String chequeBookNumber;
    private String chequeNumber;
    private String depositUniqueId;
    /**
     * Status names are plain strings, and the array is kept by reference, so later changes to the
     * caller's array show through here.
     */
    private String[] statuses;
    // endregion

    //region Accessors

    public void setChequeBookNumber(String chequeBookNumber) {
        // Only the book number and deposit id can be changed after construction; the cheque number
        // and statuses are fixed by the constructor.
        this.chequeBookNumber = chequeBookNumber;
    }

    public void setDepositUniqueId(String depositUniqueId) {
        this.depositUniqueId = depositUniqueId;
    }

    public ChequeSheetFilter(String chequeBookNumber, String chequeNumber, String depositUniqueId, String[] statuses) {
        this.chequeBookNumber = chequeBookNumber;
        this.chequeNumber = chequeNumber;
        this.depositUniqueId = depositUniqueId;
        this.statuses = statuses;
    }

    public String[] getStatuses() {
        return statuses;
    }

    public String getChequeBookNumber() {
        return chequeBookNumber;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public String getDepositUniqueId() {
        return depositUniqueId;
    }

    // endregion
}
