package com.renlelin.data.mapper.installment;

import com.renlelin.data.entity.installment.DebitsEntity;
import com.renlelin.data.entity.installment.InsuranceDebitsEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.installment.InsuranceDebitResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InsuranceDebitsMapper implements DataLayerMapper<InsuranceDebitsEntity, InsuranceDebitResponse> {

    @Inject
    public InsuranceDebitsMapper() {

    }

    @Override
    public InsuranceDebitsEntity toEntity(InsuranceDebitResponse item) {
        return null;
    }

    /**
     * Returns a new ArrayList each call. For example, two debit entities give a two-element list
     * in the same order.
     */
    public List<InsuranceDebitResponse> toDomainModel(InsuranceDebitsEntity entity) {
        List<InsuranceDebitResponse> insuranceDebitResponseList = new ArrayList<>();
        for (DebitsEntity debitsEntity : entity.getDebitsEntities()) {
            // Fields go in constructor order: amount, available amount, debit number, debit year,
            // expiry date, pay date, debit id, pending value.
            insuranceDebitResponseList.add(new InsuranceDebitResponse(debitsEntity.getAmount(), debitsEntity.getAvailableAmount(),
                    debitsEntity.getDebitNo(), debitsEntity.getDebitYear(), debitsEntity.getExpDate(),
                    debitsEntity.getPayDate(), debitsEntity.getInsuranceDebitId(), debitsEntity.getPending()));
        }
        return insuranceDebitResponseList;
    }

    @Override
    public InsuranceDebitResponse toDomain(InsuranceDebitsEntity entity) {
        return null;
    }
}
