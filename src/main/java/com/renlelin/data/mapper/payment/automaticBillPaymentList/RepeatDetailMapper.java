/*
 * Copies the eight repeat-schedule fields between RepeatDetailEntity and the domain RepeatDetail,
 * in the same positional order both ways.
 */
package com.renlelin.data.mapper.payment.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.RepeatDetailEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.domain.model.payment.RepeatDetail;

import javax.inject.Inject;

public class RepeatDetailMapper implements DataLayerMapper<RepeatDetailEntity, RepeatDetail> {

    @Inject
    RepeatDetailMapper() {
    }

    @Override
    public RepeatDetail toDomain(RepeatDetailEntity entity) {
        return entity != null ? new RepeatDetail(
                entity.getBpCreationDate(),
                entity.getCreationDate(),
                entity.isDisabled(),
                entity.getLastModificationDate(),
                entity.getPayCountPerMonth(),
                entity.getPerDays(),
                entity.getTitle(),
                entity.getUniqueId()
        ) : null;
    }

    @Override
    public RepeatDetailEntity toEntity(RepeatDetail domain) {
        return new RepeatDetailEntity(domain.getBpCreationDate(),
                domain.getCreationDate(),
                domain.isDisabled(),
                domain.getLastModificationDate(),
                domain.getPayCountPerMonth(),
                domain.getPerDays(),
                domain.getTitle(),
                domain.getUniqueId()
        );
    }
}
