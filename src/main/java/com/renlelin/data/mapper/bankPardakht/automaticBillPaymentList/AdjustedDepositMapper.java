/*
 * Copies the five values of an adjusted-deposit entity into a domain AdjustedDeposit, one to one
 * and in constructor order: payment deposit id, deposit number, maximum withdrawal amount, title
 * and unlimited flag.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AdjustedDepositEntity;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AdjustedDeposit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AdjustedDepositMapper {

    @Inject
    public AdjustedDepositMapper() {
    }

    /**
     * Values pass through unchanged. A null entity throws NullPointerException, unlike
     * RepeatDetailMapper, which returns null.
     */
    public AdjustedDeposit toDomain(AdjustedDepositEntity adjustedDepositEntity) {
        return new AdjustedDeposit(
                adjustedDepositEntity.getAutomaticBillPaymentDepositId(),
                adjustedDepositEntity.getDepositNumber(),
                adjustedDepositEntity.getMaxWithdrawalAmount(),
                adjustedDepositEntity.getTitle(),
                adjustedDepositEntity.isUnlimited()
        );
    }
}
