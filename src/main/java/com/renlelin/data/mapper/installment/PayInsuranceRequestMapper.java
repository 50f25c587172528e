/*
 * Turns a domain insurance payment request into its entity by copying amount, insurance debit id
 * and insurance id.
 */
package com.renlelin.data.mapper.installment;

import com.renlelin.data.entity.installment.PayInsuranceRequestEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.installment.PayInsuranceRequest;

import javax.inject.Inject;

public class PayInsuranceRequestMapper implements DataLayerMapper<PayInsuranceRequestEntity, PayInsuranceRequest> {

    @Inject
    public PayInsuranceRequestMapper() {

    }

    @Override
    public PayInsuranceRequestEntity toEntity(PayInsuranceRequest item) {
        // Constructor order is amount, debit id, insurance id, and the arguments must stay in
        // those positions.
        return new PayInsuranceRequestEntity(item.getAmount(), item.getInsuranceDebitId(), item.getInsuranceId());
    }

    @Override
    public PayInsuranceRequest toDomain(PayInsuranceRequestEntity entity) {
        return null;
    }
}
