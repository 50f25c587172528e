/*
 * Gets ACH reasons from the network by forwarding to the Retrofit interface that the inherited
 * getService() returns. The Observable from that call is returned unchanged, so its errors and
 * threading come from that interface.
 */
package com.renlelin.data.network.api.ach;

import com.renlelin.data.datasource.ach.AchReasonOnlineDataSource;
import com.renlelin.data.entity.ach.AchReasonEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.AchReasonRetrofitService;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AchReasonApiService extends AbstractService<AchReasonRetrofitService> implements AchReasonOnlineDataSource {

    @Inject
    public AchReasonApiService(){
        super(AchReasonRetrofitService.class);
    }

    @Override
    public Observable<AchReasonEntity> getAchReasons() {
        return this.getService().getAchReasons();
    }
}
