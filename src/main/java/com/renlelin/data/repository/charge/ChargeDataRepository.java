/*
 * Manages saved mobile top-up charges by combining an online data source, a cache data source and
 * a separate saved-charge cache, with SavedChargeMapper converting between entities and domain
 * models. Reads follow the chosen cache strategy. Writes and deletes go online first and update
 * the local store only after the server emits a result. The existence check consults the cache
 * alone.
 */
package com.renlelin.data.repository.charge;

import com.renlelin.data.cache.report.charge.SavedChargeCacheImpl;
import com.renlelin.data.datasource.charge.ChargeCacheDataSource;
import com.renlelin.data.datasource.charge.ChargeOnlineDataSource;
import com.renlelin.data.entity.charge.SaveTopUpEntity;
import com.renlelin.data.entity.charge.TopUpTypeEntity;
import com.renlelin.data.mapper.charge.SavedChargeMapper;
import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.domain.model.charge.TopUpType;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.charge.ChargeRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ChargeDataRepository implements ChargeRepository {
    private final ChargeOnlineDataSource chargeOnlineDataSource;
    private final ChargeCacheDataSource chargeCacheDataSource;
    private final SavedChargeMapper savedChargeMapper;
    private final SavedChargeCacheImpl savedChargeCache;

    @Inject
    public ChargeDataRepository(ChargeOnlineDataSource chargeOnlineDataSource,
                                ChargeCacheDataSource chargeCacheDataSource,
                                SavedChargeMapper savedChargeMapper,
                                SavedChargeCacheImpl savedChargeCache) {
        this.chargeOnlineDataSource = chargeOnlineDataSource;
        this.chargeCacheDataSource = chargeCacheDataSource;
        this.savedChargeMapper = savedChargeMapper;
        this.savedChargeCache = savedChargeCache;
    }

    @Override
    public Observable<List<SavedCharge>> getSavedCharges(CacheStrategy cacheStrategy) {
        // CACHE_FIRST returns the cached list only, mapping the user top-ups inside each cached
        // entity.
        if (cacheStrategy == CacheStrategy.CACHE_FIRST) {
            return chargeCacheDataSource.getSavedChargeList()
                    .map(savedChargeEntity -> savedChargeMapper.toDomain(savedChargeEntity.getUserTopups()));
        } else {
            // Online results overwrite the cached user top-ups before mapping; if the online call
            // fails, the cached list is emitted instead.
            return chargeOnlineDataSource.getSavedChargeList()
                    .doOnNext(savedChargeEntity -> {
                        chargeCacheDataSource.saveSavedCharges(savedChargeEntity.getUserTopups());
                    }).onErrorResumeNext(chargeCacheDataSource.getSavedChargeList())
                    .map(savedChargeResponseEntity -> savedChargeMapper.toDomain(savedChargeResponseEntity.getUserTopups()));
        }
    }

    @Override
    public Observable<Object> deleteSavedCharge(String chargeId) {
        // The local entry is removed through savedChargeCache only after the server emits a
        // response, so a failed request leaves the cache untouched.
        return chargeOnlineDataSource.deleteSavedCharge(chargeId)
                .doOnNext(response -> savedChargeCache.deleteChargeById(chargeId));
    }

    @Override
    public Observable<Boolean> hasChargeItem(String mobileNo, String mobileOperatorType, Long price, TopUpType topUpType) {
        // Answers from the cache only; the domain TopUpType is copied into a TopUpTypeEntity from
        // its Farsi name and name.
        return chargeCacheDataSource.hasItem(
                mobileNo,
                mobileOperatorType,
                price,
                new TopUpTypeEntity(topUpType.getFarsiName(), topUpType.getName()));
    }

    @Override
    public Observable<SavedCharge> saveTopUp(SavedCharge savedCharge) {
        // The cached item is built from the server's response fields, including topupUniqueId,
        // rather than from the passed SavedCharge, and the response is then mapped back to a
        // domain object.
        return chargeOnlineDataSource.saveTopUp(savedChargeMapper.toEntityBody(savedCharge))
                .doOnNext(topUpEntity -> chargeCacheDataSource.saveSingleItemCharge(
                        new SaveTopUpEntity(
                                topUpEntity.getMobileNo(),
                                topUpEntity.getMobileOperatorType(),
                                topUpEntity.getPrice(),
                                new TopUpType(topUpEntity.getTopupType().getFarsiName(),topUpEntity.getTopupType().getName()),
                                topUpEntity.getTopupUniqueId()
                        )))
                .map(savedChargeMapper::toDomain);
    }
}
