/*
 * Wraps the automatic bill payment deposit id read from an AddBillVerifyCodeResponseEntity in a
 * new domain AddBillVerifyCodeResponse, and uses no other getter of the entity.
 */
package com.renlelin.data.mapper.bankPardakht.addBill;

import com.renlelin.data.entity.bankPardakht.addBill.AddBillVerifyCodeResponseEntity;
import com.renlelin.domain.model.bankPardakht.verifyCode.AddBillVerifyCodeResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AddBillVerifyCodeResponseMapper {

    @Inject
    AddBillVerifyCodeResponseMapper() {
    }

    public AddBillVerifyCodeResponse toDomain(AddBillVerifyCodeResponseEntity entity) {
        return new AddBillVerifyCodeResponse(entity.getAutomaticBillPaymentDepositId());
    }
}
