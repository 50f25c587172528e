/*
 * Copies a domain insurance transaction request into the entity the data layer sends. It passes
 * each field across one by one with no conversion.
 */
package com.renlelin.data.mapper.installment;

import com.renlelin.data.entity.installment.InsuranceTransactionRequestEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.installment.InsuranceTransactionRequest;

import javax.inject.Inject;

public class InsuranceTransactionRequestMapper implements DataLayerMapper<InsuranceTransactionRequestEntity, InsuranceTransactionRequest> {

    @Inject
    public InsuranceTransactionRequestMapper() {

    }

    @Override
    public InsuranceTransactionRequestEntity toEntity(InsuranceTransactionRequest item) {
        // Seven values pass through in the entity constructor's order: amount, payment application
        // id, latitude, longitude, request sequence, resource type and resource unique id.
        // Reordering any two of them changes what the entity carries.
        return new InsuranceTransactionRequestEntity(item.getAmount(), item.getInsurancePaymentApplicationId(),
                item.getLocationLatitude(), item.getLocationLongitude(), item.getRequestSeq(),
                item.getResourceType(), item.getResourceUniqueId());
    }

    @Override
    public InsuranceTransactionRequest toDomain(InsuranceTransactionRequestEntity entity) {
        return null;
    }
}
