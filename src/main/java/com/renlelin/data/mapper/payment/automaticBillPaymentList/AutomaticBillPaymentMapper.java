/*
 * Builds the domain list of automatic bill payments from the list entity. Each payment entity
 * becomes a domain payment: every contained bill is mapped through AutomaticBillMapper and the
 * linked deposit through AdjustedDepositMapper. One call therefore walks list, payments, bills and
 * repeat details in turn.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AutomaticBillEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AutomaticBillPaymentEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AutomaticBillPaymentListEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBill;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBillPayment;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBillPaymentList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AutomaticBillPaymentMapper implements DataLayerMapper<AutomaticBillPaymentListEntity, AutomaticBillPaymentList> {
    private AutomaticBillMapper automaticBillMapper;
    private AdjustedDepositMapper adjustedDepositMapper;

    @Inject
    AutomaticBillPaymentMapper(AutomaticBillMapper automaticBillMapper, AdjustedDepositMapper adjustedDepositMapper) {
        this.automaticBillMapper = automaticBillMapper;
        this.adjustedDepositMapper = adjustedDepositMapper;
    }

    @Override
    public AutomaticBillPaymentList toDomain(AutomaticBillPaymentListEntity entity) {
        List<AutomaticBillPayment> list = new ArrayList<>();
        // getItems() must return a non-null collection. Items keep their original order in the
        // resulting list.
        for (AutomaticBillPaymentEntity item : entity.getItems())
            list.add(toDomain(item));
        return new AutomaticBillPaymentList(list);
    }

    /**
     * Overload rather than override, taking a single payment entity; the list method calls it once
     * per item.
     */
    public AutomaticBillPayment toDomain(AutomaticBillPaymentEntity entity) {
        List<AutomaticBill> automaticBills = new ArrayList<>();
        // A null or empty bills collection yields an empty list, never null, so consumers can
        // iterate the result directly. For example, two bill entities give a two-element list in
        // the same order.
        if (entity.getAutomaticBills() != null && !entity.getAutomaticBills().isEmpty())
            for (AutomaticBillEntity bill : entity.getAutomaticBills())
                automaticBills.add(automaticBillMapper.toDomain(bill));
        // getDeposit() is passed straight to AdjustedDepositMapper, which reads its fields without
        // a null check, so each payment must carry a deposit.
        return new AutomaticBillPayment(entity.getBillType(),
                automaticBills,
                adjustedDepositMapper.toDomain(entity.getDeposit())
        );
    }

    @Override
    public AutomaticBillPaymentListEntity toEntity(AutomaticBillPaymentList domain) {
        return null;
    }
}
