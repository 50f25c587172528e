package com.renlelin.data.datasource.charge;

import com.renlelin.data.entity.charge.SaveTopUpEntity;
import com.renlelin.data.entity.charge.SavedChargeEntity;
import com.renlelin.data.entity.charge.SavedChargeResponseEntity;
import com.renlelin.data.entity.charge.TopUpTypeEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ChargeCacheDataSource {

    /**
     * A saved top-up matches only when all four values agree: mobile number, operator type, price
     * and top-up type.
     */
    Observable<Boolean> hasItem(String mobileNo, String mobileOperatorType, Long price,TopUpTypeEntity topupType);

    void saveSavedCharges(List<SavedChargeEntity> savedChargeList);

    void saveSingleItemCharge(SaveTopUpEntity singleItemCharge);

    Observable<SavedChargeResponseEntity> getSavedChargeList();
}
