/*
 * Turns a data-layer list of repeat details into the domain list type. The conversion of each
 * element is handed to the injected RepeatDetailMapper, so the per-item rules live in one place.
 */
package com.renlelin.data.mapper.payment;

import com.renlelin.data.entity.bankPardakht.RepeatDetailListEntity;
import com.renlelin.data.entity.bankPardakht.automaticBillPaymentList.RepeatDetailEntity;
import com.renlelin.data.mapper.DataLayerMapper;
import com.renlelin.data.mapper.payment.automaticBillPaymentList.RepeatDetailMapper;
import com.renlelin.domain.model.payment.RepeatDetail;
import com.renlelin.domain.model.payment.RepeatDetailList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RepeatDetailsListMapper implements DataLayerMapper<RepeatDetailListEntity, RepeatDetailList> {

    private RepeatDetailMapper repeatDetailMapper;


    @Inject
    public RepeatDetailsListMapper(RepeatDetailMapper repeatDetailMapper) {
        this.repeatDetailMapper = repeatDetailMapper;
    }

    @Override
    public RepeatDetailList toDomain(RepeatDetailListEntity repeatDetailListEntity) {
      // Element order is kept. An empty source list yields an empty RepeatDetailList rather than
      // null, and any exception from repeatDetailMapper stops the whole conversion.
      List<RepeatDetail> repeatDetails = new ArrayList<>();
      for (RepeatDetailEntity entity : repeatDetailListEntity.getRepeatDetails()){
          repeatDetails.add(repeatDetailMapper.toDomain(entity));
      }
        return new RepeatDetailList(repeatDetails);
    }

    @Override
    public RepeatDetailListEntity toEntity(RepeatDetailList repeatDetailList) {
        return null;
    }


}
