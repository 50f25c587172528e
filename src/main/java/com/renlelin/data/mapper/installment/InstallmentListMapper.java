package com.renlelin.data.mapper.installment;

import com.renlelin.data.entity.installment.InsuranceListEntity;
import com.renlelin.data.entity.installment.InsurancesItemEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.installment.InsuranceItem;
import com.renlelin.domain.model.installment.InsuranceList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InstallmentListMapper implements DataLayerMapper<InsurancesItemEntity, InsuranceItem> {

    @Inject
    public InstallmentListMapper() {
    }

    @Override
    public InsurancesItemEntity toEntity(InsuranceItem item) {
        return null;
    }

    @Override
    public InsuranceItem toDomain(InsurancesItemEntity entity) {
        // Argument order follows the InsuranceItem constructor: number, id, insurer code, issue
        // date, insurer name, issue code, customer name, issue location.
        return new InsuranceItem(entity.getInsuranceNo(),
                entity.getInsuranceId(),
                entity.getInsurerCode(),
                entity.getIssueDate(),
                entity.getInsurerName(),
                entity.getIssueCode(),
                entity.getCustomerName(),
                entity.getIssueLocation());
    }

    public InsuranceList toDomain(InsuranceListEntity entity) {
        List<InsuranceItem> insuranceItemList = new ArrayList<>();
        // An empty user-insurance list gives an empty InsuranceList. A null list throws
        // NullPointerException here.
        for (InsurancesItemEntity insurancesItemEntity : entity.getUserInsurances()) {
            insuranceItemList.add(toDomain(insurancesItemEntity));
        }
        return new InsuranceList(insuranceItemList);
    }
}
