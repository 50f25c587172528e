/*
 * Request body that pairs a repeat detail id with a verification code; it is set once in the
 * constructor and read only through serialization.
 */
package com.renlelin.data.entity.bankPardakht.addBill;

import com.renlelin.data.entity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class AddBillVerifyCodeRequestEntity implements BaseEntity {

    /**
     * The field is written under the key repeatId, not repeatDetailId.
     */
    @SerializedName("repeatId")
    private String repeatDetailId;

    @SerializedName("verificationCode")
    private String verificationCode;

    public AddBillVerifyCodeRequestEntity(String repeatDetailId, String verificationCode) {
        this.repeatDetailId = repeatDetailId;
        this.verificationCode = verificationCode;
    }
}
