/*
 * Maps the insurance payment response entity to the domain type, copying a single value: the
 * insurance payment application id.
 */
package com.renlelin.data.mapper.installment;

import com.renlelin.data.entity.installment.PayInsuranceResponseEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.installment.PayInsuranceResponse;

import javax.inject.Inject;

public class PayInsuranceResponseMapper implements DataLayerMapper<PayInsuranceResponseEntity, PayInsuranceResponse> {

    @Inject
    public PayInsuranceResponseMapper() {
    }

    @Override
    public PayInsuranceResponseEntity toEntity(PayInsuranceResponse item) {
        return null;
    }

    @Override
    public PayInsuranceResponse toDomain(PayInsuranceResponseEntity entity) {
        return new PayInsuranceResponse(entity.getInsurancePaymentApplicationId());
    }
}
