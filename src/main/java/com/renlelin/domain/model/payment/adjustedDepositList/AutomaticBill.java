/*
 * Serializable bill record holding a bill id, bill type, phone number, a nested RepeatDetail and
 * an automatic bill payment id. All fields are fixed by the constructor. The phone getter rewrites
 * the stored value on each read.
 */
package com.renlelin.domain.model.payment.adjustedDepositList;

import com.renlelin.domain.model.BaseDomainModel;
import com.renlelin.domain.model.payment.RepeatDetail;

import java.io.Serializable;

public class AutomaticBill implements BaseDomainModel, Serializable {

    private String billId;

    private String billType;

    private String phoneNumber;

    private RepeatDetail repeatDetail;

    private String automaticBillPaymentId;

    public AutomaticBill(String billId, String billType, String phoneNumber, RepeatDetail repeatDetail, String automaticBillPaymentId) {
        this.billId = billId;
        this.billType = billType;
        this.phoneNumber = phoneNumber;
        this.repeatDetail = repeatDetail;
        this.automaticBillPaymentId = automaticBillPaymentId;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    /**
     * A non-empty stored number loses its first two characters and gains a leading "0". For
     * example, "989121234567" is returned as "09121234567", reversing
     * AddBillRequest.setPhoneNumber. Null or empty values are returned as they are. A
     * one-character value throws StringIndexOutOfBoundsException.
     */
    public String getPhoneNumber() {
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
           return  "0" + phoneNumber.substring(2);
        }
        return phoneNumber;
    }

    public RepeatDetail getRepeatDetail() {
        return repeatDetail;
    }

    public String getAutomaticBillPaymentId() {
        return automaticBillPaymentId;
    }
}
