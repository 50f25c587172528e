/*
 * Copies the five adjusted-deposit fields one to one between the data-layer entity and the domain
 * model, in both directions, with no conversion or validation.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AdjustedDepositEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.adjustedDepositList.AdjustedDeposit;

import javax.inject.Inject;

public class AdjustedDepositMapper implements DataLayerMapper<AdjustedDepositEntity, AdjustedDeposit> {

    @Inject
    public AdjustedDepositMapper() {
    }

    @Override
    public AdjustedDeposit toDomain(AdjustedDepositEntity entity) {
        // Argument order must match the AdjustedDeposit constructor: id, deposit number, maximum
        // withdrawal amount, title, then the unlimited flag. A null entity throws
        // NullPointerException.
        return new AdjustedDeposit(entity.getAutomaticBillPaymentDepositId(),
                entity.getDepositNumber(),
                entity.getMaxWithdrawalAmount(),
                entity.getTitle(),
                entity.isUnlimited());
    }

    @Override
    public AdjustedDepositEntity toEntity(AdjustedDeposit domain) {
        return new AdjustedDepositEntity(domain.getAutomaticBillPaymentDepositId(),
                domain.getDepositNumber(),
                domain.getMaxWithdrawalAmount(),
                domain.getTitle(),
                domain.isUnlimited());
    }
}
