package com.renlelin.data.mapper.bill;

import com.renlelin.data.entity.bill.BillTypeEntity;
import com.renlelin.domain.model.bill.BillTypeDomainModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BillTypeMapper {

    @Inject
    public BillTypeMapper() {
    }

    /**
     * BillTypeDomainModel has no enabled flag, so only enabled types are passed on: a type missing
     * from the list is one the bill screens refuse.
     */
    public List<BillTypeDomainModel> toDomain(List<BillTypeEntity> entities) {
        List<BillTypeDomainModel> types = new ArrayList<>();
        for (BillTypeEntity entity : entities) {
            if (entity.isEnabled()) {
                types.add(new BillTypeDomainModel(entity.getBillType(), entity.getName()));
            }
        }
        return types;
    }
}
