package com.renlelin.domain.model.payment.verifyCode;

import com.renlelin.domain.model.BaseDomainModel;

public class AddBillVerifyCodeRequest implements BaseDomainModel {
    private String depositUniqueId;
    private String billType;
    private String repeatDetailId;
    private String verificationCode;

    /**
     * Argument order is depositUniqueId, billType, repeatDetailId, verificationCode. All four are
     * Strings, so swapped arguments still compile. None are checked for null.
     */
    public AddBillVerifyCodeRequest(String depositUniqueId, String billType, String repeatDetailId,
                                    String verificationCode) {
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
