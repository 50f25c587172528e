/*
 * Fetches the constant list over the network by forwarding to ConstantRetrofitService. The
 * authorization manager and service class are handed to AbstractService, which provides the
 * service field used below.
 */
package com.renlelin.data.repository.dataSourceImpl.constant;

import com.renlelin.data.entity.constant.ConstantListEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.ConstantRetrofitService;
import com.renlelin.data.repository.dataSource.constant.ConstantDataSource;

import io.reactivex.Observable;

public class ConstantOnlineDataSource extends AbstractService<ConstantRetrofitService> implements ConstantDataSource {

    public ConstantOnlineDataSource(AuthorizationManager authorizationManager) {
        super(authorizationManager, ConstantRetrofitService.class);
    }

    /**
     * The Observable from the service is returned as is, with no caching in this method.
     */
    public Observable<ConstantListEntity> getConstants() {
        return this.service.getConstants();
    }

}
