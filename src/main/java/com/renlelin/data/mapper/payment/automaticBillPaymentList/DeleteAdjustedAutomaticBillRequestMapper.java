/*
 * Converts a domain request to cancel one automatic bill into the entity sent to the data layer,
 * carrying only the payment id and the bill type.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.CancelBillRequestEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.adjustedDepositList.CancelBillRequest;

import javax.inject.Inject;

public class DeleteAdjustedAutomaticBillRequestMapper implements DataLayerMapper<CancelBillRequestEntity, CancelBillRequest> {

    @Inject
    DeleteAdjustedAutomaticBillRequestMapper() {
    }


    @Override
    public CancelBillRequestEntity toEntity(CancelBillRequest domain) {
        // Constructor order is payment id, then bill type. The domain object must be non-null.
        return new CancelBillRequestEntity(
                domain.getAutomaticBillPaymentId(),
                domain.getBillType()
        );
    }

    @Override
    public CancelBillRequest toDomain(CancelBillRequestEntity entity) {
        return null;
    }
}
