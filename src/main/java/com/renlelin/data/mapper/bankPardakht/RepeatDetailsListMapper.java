/*
 * Maps a RepeatDetailListEntity to a domain RepeatDetailList by passing each RepeatDetailEntity
 * through the injected RepeatDetailMapper and collecting the results in order. The item mapper is
 * supplied once at construction and reused on every call.
 */
package com.renlelin.data.mapper.bankPardakht;

import com.renlelin.data.entity.bankPardakht.RepeatDetailListEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.RepeatDetailEntity;
import com.renlelin.data.mapper.bankPardakht.automaticBillPaymentList.RepeatDetailMapper;
import com.renlelin.domain.model.bankPardakht.RepeatDetail;
import com.renlelin.domain.model.bankPardakht.RepeatDetailList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RepeatDetailsListMapper {

    private RepeatDetailMapper repeatDetailMapper;

    @Inject
    public RepeatDetailsListMapper(RepeatDetailMapper repeatDetailMapper) {
        this.repeatDetailMapper = repeatDetailMapper;
    }

    public RepeatDetailList toDomain(RepeatDetailListEntity entity) {
        List<RepeatDetail> repeatDetailList = new ArrayList<>();
        // A null repeat details list throws NullPointerException, and an empty one yields an empty
        // RepeatDetailList.
        for (RepeatDetailEntity repeatDetailEntity : entity.getRepeatDetails() ) {
            repeatDetailList.add(repeatDetailMapper.toDomain(repeatDetailEntity));
        }
        return new RepeatDetailList(repeatDetailList);
    }
}
