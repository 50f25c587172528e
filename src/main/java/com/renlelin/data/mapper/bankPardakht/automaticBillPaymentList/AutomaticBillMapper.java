/*
 * Maps an automatic bill entity to the domain AutomaticBill. The bill id, type, phone number and
 * payment id are copied directly, and the nested repeat detail is handed to RepeatDetailMapper.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AutomaticBillEntity;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AutomaticBill;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutomaticBillMapper {
    private RepeatDetailMapper repeatDetailMapper;

    @Inject
    AutomaticBillMapper(RepeatDetailMapper repeatDetailMapper){
        this.repeatDetailMapper = repeatDetailMapper;
    }

    /**
     * A missing repeat detail becomes null in the result rather than an error, because
     * RepeatDetailMapper returns null for null input.
     */
    public AutomaticBill toDomain(AutomaticBillEntity automaticBillEntity){
        return new AutomaticBill(
                automaticBillEntity.getBillId(),
                automaticBillEntity.getBillType(),
                automaticBillEntity.getPhoneNumber(),
                repeatDetailMapper.toDomain(automaticBillEntity.getRepeatDetail()),
                automaticBillEntity.getAutomaticBillPaymentId()
        );
    }
}
