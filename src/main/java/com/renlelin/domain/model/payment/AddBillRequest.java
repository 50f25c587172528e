/*
 * Mutable holder with a no-argument constructor and setters, filled field by field. Its one
 * non-trivial step rewrites the phone number into a country-prefixed form as it is stored.
 */
package com.renlelin.domain.model.payment;

import com.renlelin.domain.model.BaseDomainModel;

public class AddBillRequest implements BaseDomainModel {


    private String automaticBillPaymentDepositUniqueId;

    private String billId;

    private String phoneNumber;

    private String billType;

    public AddBillRequest() {
    }

    public String getAutomaticBillPaymentDepositUniqueId() {
        return automaticBillPaymentDepositUniqueId;
    }

    public void setAutomaticBillPaymentDepositUniqueId(String automaticBillPaymentDepositUniqueId) {
        this.automaticBillPaymentDepositUniqueId = automaticBillPaymentDepositUniqueId;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }



    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * The stored value is always a rewrite of the argument: the first character is dropped and
     * "98" is put in front. For example, "09121234567" becomes "989121234567". A null argument
     * throws NullPointerException, and an empty one throws StringIndexOutOfBoundsException.
     * AutomaticBill.getPhoneNumber undoes this format.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber ="98"+ phoneNumber.substring(1);
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }
}
