/*
 * Serializable record of one automatic bill payment, holding bill id, type, phone number, repeat
 * settings and its own payment id, all fixed by the constructor.
 */
package com.renlelin.domain.model.bankPardakht.adjustedDepositList;

import com.renlelin.domain.model.bankPardakht.RepeatDetail;

import java.io.Serializable;

public class AutomaticBill implements Serializable {

    private String automaticBillPaymentId;
    private String billId;
    private String billType;
    private String phoneNumber;
    private RepeatDetail repeatDetail;

    public AutomaticBill(String billId, String billType, String phoneNumber, RepeatDetail repeatDetail, String automaticBillPaymentId) {
        this.billId = billId;
        this.billType = billType;
        this.phoneNumber = phoneNumber;
        this.repeatDetail = repeatDetail;
        this.automaticBillPaymentId = automaticBillPaymentId;
    }

    public String getBillType() {
        return billType;
    }

    public String getPhoneNumber() {
        // Undoes the form AddBillRequest.setPhoneNumber produces, so 98912 becomes 0912. Null or
        // empty is returned as is, and a one-character value throws
        // StringIndexOutOfBoundsException.
        if (phoneNumber != null && !phoneNumber.isEmpty()){
            return "0"+phoneNumber.substring(2);
        }
        return phoneNumber;
    }

    public String getAutomaticBillPaymentId() {
        return automaticBillPaymentId;
    }
}
