/*
 * Carries the four strings needed to verify a code for a bill and exposes them through getters,
 * with no setters. PaymentRepository.verifyCode takes this type and emits an
 * AddBillVerifyCodeResponse.
 */
package com.renlelin.domain.model.payment.verifyCode;

import com.renlelin.domain.model.BaseDomainModel;

public class AddBillVerifyCodeRequest implements BaseDomainModel {
    private String automaticBillPaymentId;
    private String billType;
    private String repeatDetailId;
    private String verificationCode;

    /**
     * Argument order is automaticBillPaymentId, billType, repeatDetailId, verificationCode. All
     * four are Strings, so swapped arguments still compile. None are checked for null.
     */
    public AddBillVerifyCodeRequest(String automaticBillPaymentId, String billType, String repeatDetailId,
                                    String verificationCode) {
        this.automaticBillPaymentId = automaticBillPaymentId;
        this.billType = billType;
        this.repeatDetailId = repeatDetailId;
        this.verificationCode = verificationCode;
    }

    /**
     * The getters return the stored references as they are: whatever the constructor received,
     * including null, comes back unchanged.
     */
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
