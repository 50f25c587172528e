/*
 * Turns a list response of automatic bill payments into domain objects. The list overload loops
 * over the entity items and calls the single-payment overload for each one, keeping their order.
 * That overload maps the nested bills through AutomaticBillMapper and the deposit through
 * AdjustedDepositMapper. Both collaborators are injected once and shared by the two overloads.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AutomaticBillEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AutomaticBillPaymentEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.AutomaticBillPaymentListEntity;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AutomaticBill;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AutomaticBillPayment;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AutomaticBillPaymentList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AutomaticBillPaymentMapper {
    private AutomaticBillMapper automaticBillMapper;
    private AdjustedDepositMapper adjustedDepositMapper;

    @Inject
    AutomaticBillPaymentMapper(AutomaticBillMapper automaticBillMapper,
                               AdjustedDepositMapper adjustedDepositMapper){
        this.automaticBillMapper = automaticBillMapper;
        this.adjustedDepositMapper = adjustedDepositMapper;
    }

    /**
     * An empty items list yields an empty AutomaticBillPaymentList, while a null items list throws
     * NullPointerException from the for-each loop.
     */
    public AutomaticBillPaymentList toDomain(AutomaticBillPaymentListEntity automaticBillPaymentListEntity){
        List<AutomaticBillPayment> automaticBillPaymentList = new ArrayList<>();
        for (AutomaticBillPaymentEntity automaticBillPaymentEntity : automaticBillPaymentListEntity.getItems()) {
            automaticBillPaymentList.add(toDomain(automaticBillPaymentEntity));
        }
        return new AutomaticBillPaymentList(automaticBillPaymentList);
    }

    /**
     * Null bills and empty bills both produce an empty list, so the domain object built here
     * always receives a non-null bill list.
     */
    public AutomaticBillPayment toDomain(AutomaticBillPaymentEntity automaticBillPaymentEntity){
        List<AutomaticBill> automaticBillList = new ArrayList<>();
        // The null check is what prevents a NullPointerException, while the isEmpty check only
        // skips a loop that would run zero times.
        if(automaticBillPaymentEntity.getAutomaticBills() != null && !automaticBillPaymentEntity.getAutomaticBills().isEmpty()){
            for(AutomaticBillEntity automaticBillEntity : automaticBillPaymentEntity.getAutomaticBills())
                automaticBillList.add(automaticBillMapper.toDomain(automaticBillEntity));
        }
        return new AutomaticBillPayment(
            automaticBillPaymentEntity.getBillType(),
                automaticBillList,
                adjustedDepositMapper.toDomain(automaticBillPaymentEntity.getDeposit())
        );
    }
}
