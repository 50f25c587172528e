/*
 * Holds sender numbers read from the JSON key smsNumbers and wraps each one as a BillSender
 * suffix.
 */
package com.renlelin.enbank.model.pendingbill.billsender;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BillSenderList {

    @Expose
    @SerializedName("smsNumbers")
    private List<String> smsNumbers;

    /**
     * Builds a new list on each call, and it is empty when the key was absent.
     */
    public List<BillSender> getBillSenders() {
        List<BillSender> billSenders = new ArrayList<>();
        if (smsNumbers != null) {
            for (String smsNumber : smsNumbers) {
                billSenders.add(new BillSender(smsNumber));
            }
        }
        return billSenders;
    }

}
