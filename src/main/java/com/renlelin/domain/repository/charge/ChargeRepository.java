/*
 * Declares reactive operations on saved top-up charges: save one, list them under a caller-chosen
 * CacheStrategy, delete by id, and check whether one exists.
 */
package com.renlelin.domain.repository.charge;

import com.renlelin.domain.model.charge.SavedCharge;
import com.renlelin.domain.model.charge.TopUpType;
import com.renlelin.domain.repository.CacheStrategy;

import io.reactivex.Observable;

import java.util.List;

public interface ChargeRepository {

    Observable<SavedCharge> saveTopUp(SavedCharge savedCharge);

    Observable<List<SavedCharge>> getSavedCharges(CacheStrategy cacheStrategy);

    Observable<Object> deleteSavedCharge(String id);

    /**
     * The four values that describe a charge go in and a single Boolean answer comes out; amount
     * is a boxed Long.
     */
    Observable<Boolean> hasChargeItem(String destination, String operator, Long amount, TopUpType topUpType);
}
