/*
 * Converts a domain CancelBillRequest into its data-layer CancelBillRequestEntity, copying the
 * automatic bill payment id and then the bill type.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.CancelBillRequestEntity;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.CancelBillRequest;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DeleteAdjustedAutomaticBillRequestMapper {

    @Inject
    DeleteAdjustedAutomaticBillRequestMapper(){
    }

    public CancelBillRequestEntity toEntity(CancelBillRequest cancelBillRequest){
        return new CancelBillRequestEntity(
                cancelBillRequest.getAutomaticBillPaymentId(),
                cancelBillRequest.getBillType()
        );
    }
}
