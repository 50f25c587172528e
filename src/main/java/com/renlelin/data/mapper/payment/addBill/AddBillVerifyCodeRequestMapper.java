/*
 * Converts the domain request that carries a verification code for adding a bill into the
 * data-layer entity. It passes the repeat detail id and the verification code through unchanged.
 */
package com.renlelin.data.mapper.payment.addBill;

import com.renlelin.data.entity.bankPardakht.addBill.AddBillVerifyCodeRequestEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.verifyCode.AddBillVerifyCodeRequest;

import javax.inject.Inject;

public class AddBillVerifyCodeRequestMapper implements DataLayerMapper<AddBillVerifyCodeRequestEntity, AddBillVerifyCodeRequest> {

    /**
     * Package-private, so construction outside this package goes through Dagger or
     * AddBillVerifyCodeRequestMapper_Factory.
     */
    @Inject
    AddBillVerifyCodeRequestMapper() {
    }

    @Override
    public AddBillVerifyCodeRequestEntity toEntity(AddBillVerifyCodeRequest addBillVerifyCodeRequest) {
        // The arguments are positional, with the repeat detail id first and then the verification
        // code.
        return new AddBillVerifyCodeRequestEntity(addBillVerifyCodeRequest.getRepeatDetailId(),addBillVerifyCodeRequest.getVerificationCode());
    }

    @Override
    public AddBillVerifyCodeRequest toDomain(AddBillVerifyCodeRequestEntity addBillVerifyCodeRequestEntity) {
        return null;
    }

}
