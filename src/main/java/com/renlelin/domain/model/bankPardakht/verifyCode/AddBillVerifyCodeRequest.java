/*
 * Request for the bank repository's verifyCode, carrying the automatic bill payment id, bill type,
 * repeat detail id and verification code together; values are set only through the constructor, as
 * there are no setters.
 */
package com.renlelin.domain.model.bankPardakht.verifyCode;

public class AddBillVerifyCodeRequest {
    private String automaticBillPaymentId;
    private String billType;
    private String repeatDetailId;
    private String verificationCode;

    /**
     * Arguments are stored as given with no null checks, so a missing value stays null.
     */
    public AddBillVerifyCodeRequest(String automaticBillPaymentId, String billType, String repeatDetailId, String verificationCode) {
        this.automaticBillPaymentId = automaticBillPaymentId;
        this.billType = billType;
        this.repeatDetailId = repeatDetailId;
        this.verificationCode = verificationCode;
    }

    public String getAutomaticBillPaymentId() {
        return automaticBillPaymentId;
    }

    public String getBillType() {
        return billType;
    }

    public String getRepeatDetailId() {
        return repeatDetailId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }
}
