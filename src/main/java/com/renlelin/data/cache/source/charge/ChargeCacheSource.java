/*
 * Serves saved top-up charges to the data layer through SavedChargeCache. Reads and existence
 * checks pass straight through. saveSavedCharges replaces the whole stored list.
 * saveSingleItemCharge converts a SaveTopUpEntity into a SavedChargeEntity and adds it.
 */
package com.renlelin.data.cache.source.charge;

import com.renlelin.data.cache.report.charge.SavedChargeCache;
import com.renlelin.data.datasource.charge.ChargeCacheDataSource;
import com.renlelin.data.entity.charge.SaveTopUpEntity;
import com.renlelin.data.entity.charge.SavedChargeEntity;
import com.renlelin.data.entity.charge.SavedChargeResponseEntity;
import com.renlelin.data.entity.charge.TopUpTypeEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ChargeCacheSource implements ChargeCacheDataSource {
    private SavedChargeCache savedChargeCache;

    @Inject
    public ChargeCacheSource(SavedChargeCache savedChargeCache) {
        this.savedChargeCache = savedChargeCache;
    }

    @Override
    public Observable<SavedChargeResponseEntity> getSavedChargeList() {
        // Called with no ids, so the complete saved list comes back.
        return savedChargeCache.getDataItems();
    }

    @Override
    public void saveSavedCharges(List<SavedChargeEntity> entityList) {
        // An empty list clears the table and blocks until the clear has finished. A non-empty list
        // clears the table and then queues one save per entity. With SavedChargeCacheImpl those
        // saves run on its executor, so this method can return before they are written.
        if ( entityList.size() == 0 ) {
            savedChargeCache.deleteCache().blockingAwait();
        } else {
            savedChargeCache.nukeTable();
            for (SavedChargeEntity entity : entityList){
                savedChargeCache.saveData(entity);
            }
        }

    }

    @Override
    public Observable<Boolean> hasItem(String mobileNo, String mobileOperatorType, Long price, TopUpTypeEntity topupType) {
        return savedChargeCache.hasItem(mobileNo, mobileOperatorType, price, topupType);
    }

    @Override
    public void saveSingleItemCharge(SaveTopUpEntity saveTopUpEntity) {
        // Copies the mobile number, operator type, price and unique id, and builds a new
        // TopUpTypeEntity from the Farsi name and name instead of reusing the original top-up type
        // object.
        savedChargeCache.saveData(new SavedChargeEntity(saveTopUpEntity.getMobileNo()
        , saveTopUpEntity.getMobileOperatorType()
        , saveTopUpEntity.getPrice()
        , new TopUpTypeEntity(saveTopUpEntity.getTopupType().getFarsiName(), saveTopUpEntity.getTopupType().getName())
        , saveTopUpEntity.getTopupUniqueId()));
    }
}
