// Stand-in for the app maker's billvalidatorlib (not served by any registry): a bill id and payment id read from a text.
package com.renlelin.billvalidatorlib.models;

public class BillInfo {
    private final String billId;
    private final String paymentId;

    public BillInfo(String billId, String paymentId) {
        this.billId = billId;
        this.paymentId = paymentId;
    }

    public String getBillId() {
        return billId;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
