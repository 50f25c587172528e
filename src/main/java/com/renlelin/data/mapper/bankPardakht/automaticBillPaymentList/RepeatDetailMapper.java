/*
 * Maps a repeat-detail entity to the domain RepeatDetail by copying its eight values unchanged:
 * the two creation dates, the disabled flag, the modification date, the monthly pay count, the
 * per-days value, the title and the unique id.
 */
package com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList;

import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.RepeatDetailEntity;
import com.renlelin.domain.model.bankPardakht.RepeatDetail;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RepeatDetailMapper {

    @Inject
    RepeatDetailMapper(){}

    public RepeatDetail toDomain(RepeatDetailEntity repeatDetailEntity){
        // Null input returns null instead of throwing, which lets AutomaticBillMapper pass through
        // bills that have no repeat detail.
        return repeatDetailEntity != null ? new RepeatDetail(
                repeatDetailEntity.getBpCreationDate(),
                repeatDetailEntity.getCreationDate(),
                repeatDetailEntity.isDisabled(),
                repeatDetailEntity.getLastModificationDate(),
                repeatDetailEntity.getPayCountPerMonth(),
                repeatDetailEntity.getPerDays(),
                repeatDetailEntity.getTitle(),
                repeatDetailEntity.getUniqueId()
        ) : null;
    }
}
