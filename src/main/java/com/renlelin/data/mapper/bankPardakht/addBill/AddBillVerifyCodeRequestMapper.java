/*
 * Copies the repeat detail id and verification code of a domain AddBillVerifyCodeRequest into a
 * new AddBillVerifyCodeRequestEntity, following that constructor's order.
 */
package com.renlelin.data.mapper.bankPardakht.addBill;

import com.renlelin.data.entity.bankPardakht.addBill.AddBillVerifyCodeRequestEntity;
import com.renlelin.domain.model.bankPardakht.verifyCode.AddBillVerifyCodeRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AddBillVerifyCodeRequestMapper {

    /**
     * Package-private, so code outside this package obtains the mapper through injection.
     */
    @Inject
    AddBillVerifyCodeRequestMapper() {
    }

    public AddBillVerifyCodeRequestEntity toEntity(AddBillVerifyCodeRequest addBillRequest) {
        return new AddBillVerifyCodeRequestEntity(
                addBillRequest.getRepeatDetailId(),
                addBillRequest.getVerificationCode());
    }
}
