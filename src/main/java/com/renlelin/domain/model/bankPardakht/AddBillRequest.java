/*
 * Mutable request for adding a bill, carrying the bill id and type, a phone number and the unique
 * id of the deposit picked for automatic payment.
 */
package com.renlelin.domain.model.bankPardakht;

public class AddBillRequest {

    private String billId;
    private String phoneNumber;
    private String billType;
    private String automaticBillPaymentDepositUniqueId;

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

    public void setPhoneNumber(String phoneNumber) {
        // Replaces the first character with 98, so 0912 is stored as 98912;
        // AutomaticBill.getPhoneNumber turns that form back. Null input throws
        // NullPointerException and empty input throws StringIndexOutOfBoundsException.
        this.phoneNumber = "98" + phoneNumber.substring(1);
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

}
