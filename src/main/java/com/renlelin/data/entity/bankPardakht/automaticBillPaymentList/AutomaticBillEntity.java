/*
 * One automatic bill payment: the bill id, bill type and phone number, a nested
 * RepeatDetailEntity, and the automaticBillPaymentId that CancelBillRequestEntity also carries
 * under the same JSON key.
 */
package com.renlelin.data.entity.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class AutomaticBillEntity implements BaseEntity {

    @SerializedName("billId")
    private String billId;

    @SerializedName("billType")
    private String billType;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    /**
     * The nested JSON object is turned into a RepeatDetailEntity; it stays null when the key is
     * absent.
     */
    @SerializedName("repeatDetail")
    private RepeatDetailEntity repeatDetail;

    /**
     * The key matches the one CancelBillRequestEntity sends, so this value can name this payment
     * in that request.
     */
    @SerializedName("automaticBillPaymentId")
    private String automaticBillPaymentId;

    public AutomaticBillEntity(String billId, String billType, String phoneNumber,
                               RepeatDetailEntity repeatDetail, String automaticBillPaymentId) {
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public RepeatDetailEntity getRepeatDetail() {
        return repeatDetail;
    }

    public String getAutomaticBillPaymentId() {
        return automaticBillPaymentId;
    }
}
