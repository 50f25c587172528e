/*
 * Converts the data-layer response to a bill verification code into its domain form, keeping only
 * the automatic bill payment deposit id. The mapper holds no state.
 */
package com.renlelin.data.mapper.payment.addBill;

import com.renlelin.data.entity.bankPardakht.addBill.AddBillVerifyCodeResponseEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.verifyCode.AddBillVerifyCodeResponse;

import javax.inject.Inject;

public class AddBillVerifyCodeResponseMapper implements DataLayerMapper<AddBillVerifyCodeResponseEntity, AddBillVerifyCodeResponse> {

    @Inject
    AddBillVerifyCodeResponseMapper() {
    }


    @Override
    public AddBillVerifyCodeResponse toDomain(AddBillVerifyCodeResponseEntity addBillVerifyCodeResponseEntity) {
        // The domain response is built from this one getter alone. A value needed downstream has
        // to be added both to this call and to the AddBillVerifyCodeResponse constructor.
        return new AddBillVerifyCodeResponse(addBillVerifyCodeResponseEntity.getAutomaticBillPaymentDepositId());
    }

    @Override
    public AddBillVerifyCodeResponseEntity toEntity(AddBillVerifyCodeResponse addBillVerifyCodeResponse) {
        return null;
    }

}
