/*
 * Collects the ten optional bounds of a TransferredChequeFilter one setter at a time, with each
 * setter returning the builder for chaining. createTransferredChequeFilter passes the current
 * values to the filter's constructor. Nothing is checked: a from bound may exceed its to bound,
 * and any unset bound stays null.
 */
package com.renlelin.enbank.model.chequemanagement.transferredcheque;

public class TransferredChequeFilterBuilder {

    /**
     * All bounds start as null, so an untouched builder yields a filter with every bound absent.
     */
    private Long fromRegisterDate = null;
    private Long fromBalance = null;
    private Long fromDueDate = null;
    private String fromNumber = null;
    private Long fromPassDate = null;

    private Long toBalance = null;
    private Long toDueDate = null;
    private String toNumber = null;
    private Long toPassDate = null;
    private Long toRegisterDate = null;

    public TransferredChequeFilter createTransferredChequeFilter() {
        // Arguments follow the constructor's order. Since most are Long, a misplaced one would
        // compile and move a bound to the wrong field. The builder keeps its values, so it can
        // build further filters with the same settings.
        return new TransferredChequeFilter(this.fromRegisterDate, this.fromBalance, this.fromDueDate, this.fromNumber,
                this.fromPassDate, this.toBalance, this.toDueDate, this.toNumber, this.toPassDate, this.toRegisterDate);
    }

    public TransferredChequeFilterBuilder setFromRegisterDate(Long fromRegisterDate) {
        // Passing null clears a bound set earlier.
        this.fromRegisterDate = fromRegisterDate;
        return TransferredChequeFilterBuilder.this;
    }

    public TransferredChequeFilterBuilder setFromBalance(Long fromBalance) {
        this.fromBalance = fromBalance;
        return TransferredChequeFilterBuilder.this;
    }

    public TransferredChequeFilterBuilder setFromDueDate(Long fromDueDate) {
        this.fromDueDate = fromDueDate;
        return TransferredChequeFilterBuilder.this;
    }

    public TransferredChequeFilterBuilder setFromNumber(String fromNumber) {
        this.fromNumber = fromNumber;
        return TransferredChequeFilterBuilder.this;
    }

    public TransferredChequeFilterBuilder setFromPassDate(Long fromPassDate) {
        this.fromPassDate = fromPassDate;
        return TransferredChequeFilterBuilder.this;
    }

    public TransferredChequeFilterBuilder setToBalance(Long toBalance) {
        this.toBalance = toBalance;
        return TransferredChequeFilterBuilder.this;
    }

    public TransferredChequeFilterBuilder setToDueDate(Long toDueDate) {
        this.toDueDate = toDueDate;
        return TransferredChequeFilterBuilder.this;
    }

    public TransferredChequeFilterBuilder setToNumber(String toNumber) {
        this.toNumber = toNumber;
        return TransferredChequeFilterBuilder.this;
    }

    public TransferredChequeFilterBuilder setToPassDate(Long toPassDate) {
        this.toPassDate = toPassDate;
        return TransferredChequeFilterBuilder.this;
    }

    public TransferredChequeFilterBuilder setToRegisterDate(Long toRegisterDate) {
        this.toRegisterDate = toRegisterDate;
        return TransferredChequeFilterBuilder.this;
    }
}
