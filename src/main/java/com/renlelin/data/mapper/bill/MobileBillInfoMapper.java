/*
 * Converts a mobile bill inquiry entity into its domain model: the mobile number is kept, and the
 * term bill's two ids and amount are copied when a term bill is present, otherwise it stays null.
 */
package com.renlelin.data.mapper.bill;

import com.renlelin.data.entity.bill.MobileBillInfoResponseEntity;
import com.renlelin.domain.model.bill.MobileBillInfoResponseDomainModel;

import javax.inject.Inject;

public class MobileBillInfoMapper {

    @Inject
    public MobileBillInfoMapper() {
    }

    public MobileBillInfoResponseDomainModel toDomain(MobileBillInfoResponseEntity entity) {
        MobileBillInfoResponseEntity.TermBillInfo info = entity.getTermBillInfo();
        return new MobileBillInfoResponseDomainModel(entity.getMobileNo(), info == null ? null
                : new MobileBillInfoResponseDomainModel.TermBillInfo(info.getShenaseGhabz(), info.getShenasePardakht(), info.getAmount()));
    }
}
