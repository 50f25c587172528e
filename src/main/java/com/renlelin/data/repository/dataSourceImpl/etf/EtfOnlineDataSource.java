/*
 * Registers and completes ETF requests by forwarding request entities to ETFRetrofitService
 * through the service field supplied by AbstractService, and returns the service Observables
 * unchanged.
 */
package com.renlelin.data.repository.dataSourceImpl.etf;

import com.renlelin.data.entity.etf.complete.CompleteETFRequestEntity;
import com.renlelin.data.entity.etf.complete.CompleteETFResponseEntity;
import com.renlelin.data.entity.etf.register.RegisterETFRequestEntity;
import com.renlelin.data.entity.etf.register.RegisterETFResponseEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.ETFRetrofitService;
import com.renlelin.data.repository.dataSource.etf.EtfDataSource;

import io.reactivex.Observable;

public class EtfOnlineDataSource extends AbstractService<ETFRetrofitService> implements EtfDataSource {

    public EtfOnlineDataSource(AuthorizationManager manager) {
        super(manager, ETFRetrofitService.class);
    }

    @Override
    public Observable<RegisterETFResponseEntity> registerETF(RegisterETFRequestEntity registerETFRequestEntity) {
        return this.service.registerETF(registerETFRequestEntity);
    }

    @Override
    public Observable<CompleteETFResponseEntity> completeETF(CompleteETFRequestEntity completeETFEntity) {
        // The unique id is read from the entity and passed as a separate argument, and the same
        // entity is also passed whole. The id given to the service therefore comes from the body
        // it travels with, and a null entity throws before any call.
        return this.service.completeETF(completeETFEntity.getUniqueId(), completeETFEntity);
    }
}
