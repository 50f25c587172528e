/*
 * Converts a domain CancelAutomaticBillPaymentRequest into its data-layer entity, copying the
 * automatic bill payment deposit id and then the bill type, in constructor order.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.CancelAutomaticBillPaymentRequestEntity;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.CancelAutomaticBillPaymentRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeleteAdjustedDepositRequestMapper {

    @Inject
    DeleteAdjustedDepositRequestMapper(){
    }

    /**
     * DeleteAdjustedAutomaticBillRequestMapper sends a payment id, but this request sends the
     * deposit id, so swapping the two getters would send the wrong identifier.
     */
    public CancelAutomaticBillPaymentRequestEntity toEntity(CancelAutomaticBillPaymentRequest cancelAutomaticBillPaymentRequest){
        return new CancelAutomaticBillPaymentRequestEntity(
                cancelAutomaticBillPaymentRequest.getAutomaticBillPaymentDepositId(),
                cancelAutomaticBillPaymentRequest.getBillType()
                );
    }
}
