/*
 * Translates automatic bills between entity and domain forms. It copies bill id, type, phone
 * number and payment id directly and delegates the nested repeat detail to RepeatDetailMapper.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AutomaticBillEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBill;

import javax.inject.Inject;

public class AutomaticBillMapper implements DataLayerMapper<AutomaticBillEntity, AutomaticBill> {

    private RepeatDetailMapper repeatDetailMapper;

    @Inject
    AutomaticBillMapper(RepeatDetailMapper repeatDetailMapper) {
        this.repeatDetailMapper = repeatDetailMapper;
    }

    @Override
    public AutomaticBill toDomain(AutomaticBillEntity entity) {
        return new AutomaticBill(entity.getBillId(),
                entity.getBillType(),
                entity.getPhoneNumber(),
                repeatDetailMapper.toDomain(entity.getRepeatDetail()),
                entity.getAutomaticBillPaymentId());
    }

    @Override
    public AutomaticBillEntity toEntity(AutomaticBill domain) {
        // The null check is needed because RepeatDetailMapper.toEntity dereferences its argument
        // unguarded. A domain bill with no repeat detail becomes an entity with a null one.
        return new AutomaticBillEntity(domain.getBillId(),
                domain.getBillType(),
                domain.getPhoneNumber(),
                domain.getRepeatDetail() != null ? repeatDetailMapper.toEntity(domain.getRepeatDetail()) : null,
                domain.getAutomaticBillPaymentId());
    }
}
