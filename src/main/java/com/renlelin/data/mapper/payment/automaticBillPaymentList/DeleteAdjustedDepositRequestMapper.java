/*
 * Turns a domain request to cancel an automatic bill payment on a deposit into its entity form,
 * passing the deposit id and the bill type.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.CancelAutomaticBillPaymentRequestEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.adjustedDepositList.CancelAutomaticBillPaymentRequest;

import javax.inject.Inject;

public class DeleteAdjustedDepositRequestMapper implements DataLayerMapper<CancelAutomaticBillPaymentRequestEntity, CancelAutomaticBillPaymentRequest> {

    @Inject
    DeleteAdjustedDepositRequestMapper() {
    }


    @Override
    public CancelAutomaticBillPaymentRequestEntity toEntity(CancelAutomaticBillPaymentRequest domain) {
        // The id copied here is getAutomaticBillPaymentDepositId, not the payment id used by the
        // bill-cancel mapper. A null request throws NullPointerException.
        return new CancelAutomaticBillPaymentRequestEntity(domain.getAutomaticBillPaymentDepositId(), domain.getBillType());
    }

    @Override
    public CancelAutomaticBillPaymentRequest toDomain(CancelAutomaticBillPaymentRequestEntity entity) {
        return null;
    }
}
