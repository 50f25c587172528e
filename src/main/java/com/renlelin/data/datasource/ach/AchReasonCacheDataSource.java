/*
 * Cache contract for ACH reasons: read them as an Observable, and store one entity.
 */
package com.renlelin.data.datasource.ach;

import com.renlelin.data.entity.ach.AchReasonEntity;

import io.reactivex.Observable;

public interface AchReasonCacheDataSource {

    Observable<AchReasonEntity> getAchReasons();

    void saveAchReason(AchReasonEntity request);

}
