/*
 * Remote contract for saved top-ups: list them, save one from a request body and get the saved
 * entity back, or delete one by id, which returns an untyped reply.
 */
package com.renlelin.data.datasource.charge;

import com.renlelin.data.entity.charge.SaveChargeBodyEntity;
import com.renlelin.data.entity.charge.SavedChargeEntity;
import com.renlelin.data.entity.charge.SavedChargeResponseEntity;

import io.reactivex.Observable;

public interface ChargeOnlineDataSource {

    Observable<SavedChargeResponseEntity> getSavedChargeList();

    Observable<SavedChargeEntity> saveTopUp(SaveChargeBodyEntity body);

    Observable<Object> deleteSavedCharge(String id);
}
