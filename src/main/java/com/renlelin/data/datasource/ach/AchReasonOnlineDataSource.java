/*
 * Remote contract that fetches ACH reasons as an Observable stream.
 */
package com.renlelin.data.datasource.ach;

import com.renlelin.data.entity.ach.AchReasonEntity;

import io.reactivex.Observable;

public interface AchReasonOnlineDataSource {

    Observable<AchReasonEntity> getAchReasons();
}
