package com.renlelin.domain.model.bankPardakht.verifyCode;

/**
 * This class has no setters, so all four values are fixed at construction. Nothing here checks
 * them, so any of them may be null.
 */
public class AddBillVerifyCodeRequest {
    private String depositUniqueId;
    private String billType;
    private String repeatDetailId;
    private String verificationCode;

    public AddBillVerifyCodeRequest(String depositUniqueId, String billType, String repeatDetailId, String verificationCode) {
        this.depositUniqueId = depositUniqueId;
        this.billType = billType;
        this.repeatDetailId = repeatDetailId;
        this.verificationCode = verificationCode;
    }

    public String getDepositUniqueId() {
        return depositUniqueId;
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
