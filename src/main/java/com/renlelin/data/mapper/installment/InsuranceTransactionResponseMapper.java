/*
 * Reads the nested payment details of an insurance transaction response entity. It builds the
 * domain response from three of those details: amount, insurance reference number and ref id.
 */
package com.renlelin.data.mapper.installment;

import com.renlelin.data.entity.installment.InsuranceTransactionResponseEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.installment.InsuranceTransactionResponse;

import javax.inject.Inject;

public class InsuranceTransactionResponseMapper implements DataLayerMapper<InsuranceTransactionResponseEntity, InsuranceTransactionResponse> {

    @Inject
    public InsuranceTransactionResponseMapper() {

    }

    @Override
    public InsuranceTransactionResponseEntity toEntity(InsuranceTransactionResponse item) {
        return null;
    }

    @Override
    public InsuranceTransactionResponse toDomain(InsuranceTransactionResponseEntity entity) {
        // The nested details object is fetched once per field. If getInsurancePaymentDetailsEntity
        // returns null, the first access throws NullPointerException.
        return new InsuranceTransactionResponse(entity.getInsurancePaymentDetailsEntity().getAmount(),
                entity.getInsurancePaymentDetailsEntity().getInsuranceRefNo(), entity.getInsurancePaymentDetailsEntity().getRefId());
    }
}
