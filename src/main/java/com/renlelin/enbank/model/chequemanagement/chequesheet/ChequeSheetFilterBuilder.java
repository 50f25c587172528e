/*
 * Builds a ChequeSheetFilter step by step. Each setter stores one criterion and returns the
 * builder for chaining, and createChequeSheetFilter copies the current values into a new filter.
 */
package com.renlelin.enbank.model.chequemanagement.chequesheet;

public class ChequeSheetFilterBuilder {

    // region Fields
    private String chequeBookNumber = null;
    private String chequeNumber = null;
    private String depositUniqueId = null;
    private String[] statuses = null;
    // endregion

    //region Builder Functions

    public ChequeSheetFilter createChequeSheetFilter() {
        // The builder is not reset, so calling this again after more setters yields a second
        // filter that keeps the earlier values; the statuses array is shared by reference.
        return new ChequeSheetFilter(this.chequeBookNumber, this.chequeNumber, this.depositUniqueId, this.statuses);
    }

    public ChequeSheetFilterBuilder setStatuses(String[] statuses) {
        this.statuses = statuses;
        return ChequeSheetFilterBuilder.this;
    }

    public ChequeSheetFilterBuilder setChequeBookNumber(String chequeBookNumber) {
        this.chequeBookNumber = chequeBookNumber;
        return ChequeSheetFilterBuilder.this;
    }

    public ChequeSheetFilterBuilder setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
        return ChequeSheetFilterBuilder.this;
    }

    public ChequeSheetFilterBuilder setDepositUniqueId(String depositUniqueId) {
        this.depositUniqueId = depositUniqueId;
        return ChequeSheetFilterBuilder.this;
    }

    // endregion
}
